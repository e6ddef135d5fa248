/*
 * Wraps one contract list entry and turns its state into a visibility constant for an
 * electronic-sign tag.
 */
package com.zenvotia.tenant.bean.viewmodel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.zenvotia.tenant.bean.MyContractBean;

public class ContractViewModel {

    private MyContractBean.ContractListBean mBean;

    public ContractViewModel(MyContractBean.ContractListBean bean) {
        mBean = bean;
    }

    /**
     * Visible only for status "active" together with show_status 6 or a positive signing count;
     * for example active, show_status 2, signing 1 gives VISIBLE.
     */
    public int isShowElectricSignTag() {
        return "active".equals(mBean.getStatus()) && (mBean.getShow_status() == 6 || mBean.getSigning() > 0) ? VISIBLE : GONE;
    }
}
