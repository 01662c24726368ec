/*
 * Read-only share content for the app: a path, a title and body text, each null when absent.
 */
package com.zendeto.bean;

/**
 * 分享 App 的网页信息
 */
public class PersonShareBean {
    private String path;
    private String title;
    private String content;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
