/*
 * Shows photo slots for upload. An empty bean is a placeholder slot. A bean with no local path is
 * passed to data binding. A bean with a local path loads its image with Glide and gets a delete
 * button that removes it from the list.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.databinding.AdapterServiceDetailImgLayoutBinding;

public class ServiceDetailPhotoAdapter extends BasicBindingAdapter<UploadImgBean, AdapterServiceDetailImgLayoutBinding> {

    public ServiceDetailPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterServiceDetailImgLayoutBinding binding, final UploadImgBean bean, final int position) {
        // An empty bean at position 5 hides its row. At any other position an empty bean shows the
        // upload placeholder instead.
        if (position == 5 && bean.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        } else if (bean.isEmpty()) {
            // A recycled row may have been hidden by the branch above, so it is made visible
            // again.
            if (binding.getRoot().getVisibility() == View.GONE) {
                binding.getRoot().setVisibility(View.VISIBLE);
            }
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivPicture.setImageResource(R.drawable.icon_bg_upload);
        } else if (TextUtils.isEmpty(bean.getLocalUrl())) {
            binding.setBean(bean);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the position captured when this row was bound.
                    getItems().remove(position);
                }
            });
            Glide.with(getContext()).load(bean.getLocalUrl()).into(binding.ivPicture);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_service_detail_img_layout;
    }
}
