/*
 * One selectable filter option. Type, name and value are fixed at construction; only checked
 * changes, in place, through setChecked.
 */
package com.zenvotia.tenant.bean;

/**
 * 更多筛选中的一个选项，type 见 MyCons.CONDITION_TYPE_*（1 出租方式，2 付款方式，3 户型，4 房屋要求，可多选）
 */
public class ConditionChildBean {

    private int type;
    private String name;
    private String value;
    /**
     * Starts false. Nothing in this class clears it, so a reset has to set each option back.
     */
    private boolean checked;

    public ConditionChildBean(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
