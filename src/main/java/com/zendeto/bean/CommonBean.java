/*
 * A title paired with an int number through plain getters and setters; number stays 0 until set.
 */
package com.zendeto.bean;

/**
 * 底部 tab：标题和图标资源 id
 */
public class CommonBean {
    private String title;
    private int number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
