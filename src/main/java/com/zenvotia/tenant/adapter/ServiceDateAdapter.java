/*
 * Binds service date options as tappable rows that keep a single selection, storing both the
 * chosen view model and its view. Items of type 4 toggle on their own and never touch or become
 * the stored selection. Because rows are recycled, each bind points the stored view at whichever
 * row now shows the stored model. It also drops that view once the row shows another model.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.view.View;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel;
import com.zenvotia.tenant.databinding.AdapterServiceDateLayoutBinding;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public class ServiceDateAdapter extends BasicBindingAdapter<ServiceDateViewModel, AdapterServiceDateLayoutBinding> {

   private ServiceDateViewModel selectedViewModel;
    private MyCheckedTextView selectedCheckedTextView;

    public interface OnItemCheckedListener {
        void onItemChecked(ServiceDateViewModel viewModel);
    }

    private OnItemCheckedListener mOnItemCheckedListener;

    public void setOnItemCheckedListener(OnItemCheckedListener mOnItemCheckedListener) {
        this.mOnItemCheckedListener = mOnItemCheckedListener;
    }

    public ServiceDateAdapter(Context context) {
        super(context);
    }


    @Override
    protected void onBindItem(final AdapterServiceDateLayoutBinding binding, final ServiceDateViewModel viewModel, final int position) {
        binding.setViewModel(viewModel);
        // Example: if selected model S scrolls into a recycled row, that row's view becomes the
        // stored one. If the stored view is reused for model X, it is forgotten so a later tap
        // does not uncheck X.
        if (viewModel == selectedViewModel) {
            selectedCheckedTextView = binding.tvCondition;
        } else if (selectedCheckedTextView == binding.tvCondition) {
            selectedCheckedTextView = null;
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setChecked(!viewModel.isChecked());
                binding.tvCondition.setChecked(viewModel.isChecked());
                //类型4不影响别的选项
                if (4 == viewModel.getType()) {
                    if (mOnItemCheckedListener != null) {
                        mOnItemCheckedListener.onItemChecked(viewModel);
                    }
                    return;
                }
                // Example: tapping A (not type 4) stores A. Tapping B clears A's view and model
                // and stores B. Tapping C of type 4 only toggles C.
                if (viewModel.isChecked() && viewModel != selectedViewModel) {
                    // The stored view cannot be this row's own view: bind nulls it whenever the
                    // row shows a model other than the stored one.
                    if (selectedCheckedTextView != null){
                        selectedCheckedTextView.setChecked(false);
                    }
                    if (selectedViewModel != null){
                        selectedViewModel.setChecked(false);
                    }
                    selectedViewModel = viewModel;
                    selectedCheckedTextView = binding.tvCondition;
                }
                // Called on every tap that is not type 4, checked or unchecked.
                if (mOnItemCheckedListener != null) {
                    mOnItemCheckedListener.onItemChecked(viewModel);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_service_date_layout;
    }
}
