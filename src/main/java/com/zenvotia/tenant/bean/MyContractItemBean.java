/*
 * Row model for a contract list. A row is either a title and value pair, or a header with a title,
 * an int image resource and an optional status; the constructor called decides which.
 */
package com.zenvotia.tenant.bean;

public class MyContractItemBean {
    private String headerViewTitle;
    private int headerViewImageRes;
    private String title;
    private String value;
    private String status;

    /**
     * Value row; the header fields stay null and 0. Overload choice depends on the second
     * argument's type: ("Deposit", "500") lands here, while ("Deposit", 5) picks the header
     * constructor below.
     */
    public MyContractItemBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Prints only title and value, so a header row shows as title='null', value='null'.
     */
    @Override
    public String toString() {
        return "MyContractItemBean{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public MyContractItemBean(String headerViewTitle, int headerViewImageRes) {
        this.headerViewTitle = headerViewTitle;
        this.headerViewImageRes = headerViewImageRes;
    }

    /**
     * Header row that also carries a status string; the two-argument header constructor leaves
     * status null.
     */
    public MyContractItemBean(String headerViewTitle, int headerViewImageRes, String status) {
        this.headerViewTitle = headerViewTitle;
        this.headerViewImageRes = headerViewImageRes;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHeaderViewTitle() {
        return headerViewTitle;
    }

    public void setHeaderViewTitle(String headerViewTitle) {
        this.headerViewTitle = headerViewTitle;
    }

    public int getHeaderViewImageRes() {
        return headerViewImageRes;
    }

    public void setHeaderViewImageRes(int headerViewImageRes) {
        this.headerViewImageRes = headerViewImageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
