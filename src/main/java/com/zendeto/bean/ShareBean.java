/*
 * Read-only share content carrying fields for both forms, a web page address or a mini program
 * user, path and type, plus a title and an image data address; fields of the unused form stay null
 * or 0.
 */
package com.zendeto.bean;

/**
 * 社群分享信息（小程序或网页）
 */
public class ShareBean {
    private String webpageUrl;
    private String userName;
    private String path;
    private String title;
    private String hdImageDataUrl;
    private int miniprogramType;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getHdImageDataUrl() {
        return hdImageDataUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }
}
