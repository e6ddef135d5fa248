/*
 * Binds payment method view models into rows with a checkbox and tracks one selected position.
 * When a row that is not yet checked becomes checked, its model is marked, the model at the
 * previously recorded position is unchecked, the new position is recorded, and the listener is
 * told. Every checkbox change ends with a full list refresh. setOnItemCheckedListener must be
 * called before any new row is checked, because the listener is invoked without a null check.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel;
import com.zenvotia.tenant.databinding.AdapterPaymentMethodLayoutBinding;
import com.zenvotia.tenant.utils.LogT;

public class PaymentMethodAdapter extends BasicBindingAdapter<PaymentMethodViewModel, AdapterPaymentMethodLayoutBinding> {

    OnItemCheckedListener mOnItemCheckedListener ;
    /**
     * Starts at 0, so the first new selection clears item 0 unless the user picked index 0 itself.
     * For example, checking row 2 first unchecks item 0 and stores 2.
     */
    private int selectedPosition = 0;

    public void setOnItemCheckedListener(OnItemCheckedListener mOnItemCheckedListener) {
        this.mOnItemCheckedListener = mOnItemCheckedListener;
    }

    public PaymentMethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterPaymentMethodLayoutBinding binding, final PaymentMethodViewModel viewModel, final int position)  {
        binding.setViewModel(viewModel);
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogT.i("position:"+position+",isChecked:"+isChecked+",current:"+getItems().get(position).isChecked());
                // An uncheck leaves every model as it was; only the refresh below runs.
                if (isChecked){
                    //当isChecked为true,而且当前的item的状态不是选中状态的时候
                    if (!(getItems().get(position)).isChecked()){

                        //点击选中的是新的item
                        (getItems().get(position)).setChecked(true);
                        //记录选中的item
                        LogT.i("selectedPosition:"+selectedPosition+", position:"+position+",选中:"+getItems().get(position).getPaymentMethod());
                        // Clearing only when the positions differ keeps the row just checked from
                        // being unchecked again.
                        if (selectedPosition != position && selectedPosition != -1){
                            (getItems().get(selectedPosition)).setChecked(false);
                        }
                        selectedPosition = position;
                        // Fires only when a row that was not already checked becomes checked,
                        // never on an uncheck.
                        mOnItemCheckedListener.onItemChecked(viewModel);
                    }

                }
                // Rebinds all rows so each one redraws from the updated models.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_payment_method_layout;
    }

    public interface OnItemCheckedListener{
        void onItemChecked(PaymentMethodViewModel viewModel);
    }
}
