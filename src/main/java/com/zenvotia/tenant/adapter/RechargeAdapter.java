/*
 * Binds recharge options as tappable rows with a checked text view. It keeps a single selection by
 * storing both the chosen view model and the view showing it. A tap toggles the item. If the item
 * becomes checked and differs from the stored one, the old view and model are cleared and the new
 * pair is stored. The listener hears every tap, checked or unchecked. uncheckedViewModel lets the
 * caller clear the selection from outside.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.view.View;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.viewmodel.RechargeViewModel;
import com.zenvotia.tenant.databinding.AdapterRechargeLayoutBinding;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public class RechargeAdapter extends BasicBindingAdapter<RechargeViewModel, AdapterRechargeLayoutBinding> {

    /**
     * Set only together with selectedCheckedTextView in the click handler, so when this is
     * non-null the stored view is non-null too.
     */
    private RechargeViewModel mViewModel;
    private MyCheckedTextView selectedCheckedTextView;

    /**
     * Acts only while the stored item is still checked. Tapping that item off leaves it stored but
     * unchecked, so a later call does nothing.
     */
    public void uncheckedViewModel() {
        if (mViewModel != null && mViewModel.isChecked()) {
            LogT.i("去掉被选项");
            mViewModel.setChecked(false);
            selectedCheckedTextView.setChecked(false);
            notifyDataSetChanged();
        }
    }


    public interface OnItemCheckedListener {
        void onItemChecked(RechargeViewModel viewModel);
    }

    private OnItemCheckedListener mOnItemCheckedListener;

    public void setOnItemCheckedListener(OnItemCheckedListener mOnItemCheckedListener) {
        this.mOnItemCheckedListener = mOnItemCheckedListener;
    }

    public RechargeAdapter(Context context) {
        super(context);
    }


    @Override
    protected void onBindItem(final AdapterRechargeLayoutBinding binding, final RechargeViewModel viewModel, final int position) {
        binding.setViewModel(viewModel);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is toggled before the view so that the checks below read the new
                // state.
                viewModel.setChecked(!viewModel.isChecked());
                binding.tvItem.setChecked(viewModel.isChecked());
                // Example: tapping A checks and stores A. Tapping B checks B, clears A's view and
                // model, and stores B. Tapping B again unchecks it, skips this block, and B stays
                // stored.
                if (viewModel.isChecked() && viewModel != mViewModel){
                    // Skips the case where a recycled row's view now shows the new item, which
                    // would undo the check set just above.
                    if (selectedCheckedTextView != null && selectedCheckedTextView != binding.tvItem){
                        selectedCheckedTextView.setChecked(false);
                    }
                    if (mViewModel != null){
                        mViewModel.setChecked(false);
                    }
                    mViewModel = viewModel;
                    selectedCheckedTextView = binding.tvItem;
                }
                // The listener is optional here and receives the item whether it ended up checked
                // or not.
                if (mOnItemCheckedListener != null) {
                    mOnItemCheckedListener.onItemChecked(viewModel);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_recharge_layout;
    }
}
