/*
 * One choice in a service date or time-slot list, either a fixed range or an entry the user fills
 * in.
 */
package com.zenvotia.tenant.bean.viewmodel;

/**
 * 服务日期、时间段选项。预设项带开始和结束；OTHER 项由用户自己选择。
 */
public class ServiceDateViewModel {

    /**
     * Values of type: PRESET items carry both bounds, OTHER items carry none.
     */
    public static final int PRESET = 0;
    public static final int OTHER = 1;

    private String name;
    private String startTime;
    private String endTime;
    private int type;
    private boolean checked;

    /**
     * Always builds a PRESET item with both bounds set.
     */
    public ServiceDateViewModel(String name, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = PRESET;
    }

    /**
     * Takes the type as given and leaves startTime and endTime null, so getStartTime and
     * getEndTime return null for any item built here.
     */
    public ServiceDateViewModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
