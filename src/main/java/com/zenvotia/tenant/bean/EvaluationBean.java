/*
 * One star's lit state. The no-argument constructor goes through this(true), and setChecked
 * changes the state in place later.
 */
package com.zenvotia.tenant.bean;

/**
 * 评价中的一颗星，checked 为点亮。评价默认五星，所以默认点亮。
 */
public class EvaluationBean {

    private boolean checked;

    public EvaluationBean() {
        this(true);
    }

    public EvaluationBean(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
