/*
 * Server result of an image upload, also used as one cell of an image grid with local display
 * state.
 */
package com.zenvotia.tenant.bean;

/**
 * 上传图片的结果（id、url），也是图片列表的一格：empty 的是"添加图片"格，localUrl 是本地预览路径。
 */
public class UploadImgBean {

    private int id;
    private String url;
    /**
     * Gson skips transient fields, so these three are never read from or written to JSON and exist
     * only as screen state.
     */
    private transient String localUrl;
    private transient boolean showDeleteIcon;
    private transient boolean empty;

    public UploadImgBean() {
    }

    public UploadImgBean(boolean empty) {
        this.empty = empty;
    }

    /**
     * Sets only url, so id stays 0 and the cell is not marked empty.
     */
    public UploadImgBean(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isShowDeleteIcon() {
        return showDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }

    public boolean isEmpty() {
        return empty;
    }
}
