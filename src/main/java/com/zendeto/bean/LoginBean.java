/*
 * One type serves two replies: fields a reply lacks keep their defaults, null for strings and 0
 * for code.
 */
package com.zendeto.bean;

/**
 * 登录结果（token、alias），或绑定/换绑结果（code、message）
 */
public class LoginBean {
    private String token;
    private String alias;
    private int code;
    private String message;

    public String getToken() {
        return token;
    }

    public String getAlias() {
        return alias;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
