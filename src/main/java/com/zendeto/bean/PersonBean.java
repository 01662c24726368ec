/*
 * Read-only profile reply; every field is a string, including the binding flag, so checks compare
 * text such as "1" rather than numbers, and absent fields are null.
 */
package com.zendeto.bean;

/**
 * 个人信息
 */
public class PersonBean {
    private String phone;
    private String isAuthorization;
    private String customerPhone;
    private String nickName;
    private String faceUrlKey;

    public String getPhone() {
        return phone;
    }

    /**
     * "1" 表示已绑定微信
     */
    public String getIsAuthorization() {
        return isAuthorization;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrlKey() {
        return faceUrlKey;
    }
}
