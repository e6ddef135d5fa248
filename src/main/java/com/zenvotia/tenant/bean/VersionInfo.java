/*
 * Holds one release record, covering name, version, download location, force flag and update
 * status, through plain getters and setters with no logic.
 */
package com.zenvotia.tenant.bean;

public class VersionInfo {

    private String name;
    /**
     * Defaults to false, so isForce_update returns false until a setter or a field-filling mapper
     * sets it.
     */
    private boolean force_update;
    private String detail;
    private String download_url;
    private String terminal;
    private int update_status;
    /**
     * version and release_time are Strings; no version comparison, ordering or date parsing
     * happens in this class.
     */
    private String version;
    private String release_time;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
