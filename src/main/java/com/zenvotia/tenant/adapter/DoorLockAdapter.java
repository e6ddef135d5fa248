/*
 * Lists door locks and lets the user change a lock's password from its row. Each bind sets the
 * bean and a fresh DoorLockViewModel. When that model reports an online password, tapping the
 * password card opens ModifyPasswordDialog. Its positive button sends the new password along with
 * the lock's device code, third-party pass id, user name and date range. On a reply with status 1,
 * the new password is written into the bean and the whole list is rebound. Any other status shows
 * the server message in a toast.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.DoorLockBean;
import com.zenvotia.tenant.bean.LockBean;
import com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel;
import com.zenvotia.tenant.databinding.AdapterDoorLockBinding;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.widget.dialog.ModifyPasswordDialog;

import java.util.HashMap;
import java.util.Map;

public class DoorLockAdapter extends BaseBindingAdapter<LockBean.DoorlocksBean, AdapterDoorLockBinding> {

    public DoorLockAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterDoorLockBinding binding, final LockBean.DoorlocksBean bean, int position) {
        binding.setBean(bean);

        final DoorLockViewModel viewModel = new DoorLockViewModel(bean);
        binding.setViewModel(viewModel);
        if (viewModel.isOnlinePassword()) {
            binding.mcvPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogModifyPassword(bean);
                }
            });
        } else {
            // Rows are reused, so the listener is cleared here. Otherwise a row that once showed
            // an online-password lock would still open the dialog for its old bean.
            binding.mcvPassword.setOnClickListener(null);
        }
    }

    private void showDialogModifyPassword(final LockBean.DoorlocksBean currentBean) {
        new ModifyPasswordDialog(mContext).setPositiveButton(new ModifyPasswordDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick(String password) {
                httpDoorLockModifyPassword(password, currentBean);
            }
        }).setNegativeButton(null).show();
    }

    private void httpDoorLockModifyPassword(final String newPassword, final LockBean.DoorlocksBean currentBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_code", currentBean.getDevice_code());
        map.put("password", newPassword);
        map.put("third_passid", currentBean.getThird_passid());
        map.put("user_name", currentBean.getUser_name());
        map.put("start_date", currentBean.getStart_date());
        map.put("end_date", currentBean.getEnd_date());
        MyRetrofitHelper.httpDoorLockModifyPassword(map, new MyObserver<DoorLockBean>(mContext) {
            @Override
            protected void onSuccess(DoorLockBean bean) {
                if (bean.getStatus() == 1) {
                    Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT).show();
                    // Storing the password in the held bean lets the rebind that follows show it
                    // without fetching the list again.
                    currentBean.setPassword(newPassword);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "修改密码失败：" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_door_lock;
    }

}
