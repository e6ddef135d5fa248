/*
 * One selectable top-up amount in a list, carrying its own checked state.
 */
package com.zenvotia.tenant.bean.viewmodel;

/**
 * 充值金额选项
 */
public class RechargeViewModel {

    private String amount;
    /**
     * Starts false, and amount is kept as text, not a number.
     */
    private boolean checked;

    public RechargeViewModel(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
