/*
 * Read-only reply to an order: a path, a user name and a numeric program type, which is 0 when
 * absent.
 */
package com.zendeto.bean;

/**
 * 下单结果：要打开的小程序
 */
public class OrderBean {
    private String path;
    private String userName;
    private int miniprogramType;

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }
}
