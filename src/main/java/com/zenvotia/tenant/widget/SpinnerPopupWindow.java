/*
 * A drop-down list popup that shows ConditionBean rows in a RecyclerView, full-width with
 * wrap-content height. Tapping a row records it as the selection, passes it to the inherited
 * mOnCheckedListener and closes the popup. Tapping the gray area closes it without choosing.
 * Callers fill it with setStringData or setData, which replace the contents of the single mList
 * the adapter was built on and then notify the adapter.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.RecyclerViewAdapter;
import com.zenvotia.tenant.adapter.RecyclerViewHolder;
import com.zenvotia.tenant.bean.ConditionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿制Spinner控件的PopupWindow
 */

public class SpinnerPopupWindow extends MyCheckedPopupWindow {
    /**
     * The adapter holds this same list instance, so its contents are changed in place with clear
     * and addAll; assigning a new list to the field would not reach the adapter.
     */
    private List<ConditionBean> mList = new ArrayList<>();
    private Context mContext;

    private RecyclerView rv_area;
    private RecyclerViewAdapter mAdapter;
    private ConditionBean selectedData;

    public SpinnerPopupWindow(Context context) {
        super(context);

        this.mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_pop_area, null);
        setContentView(rootView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0x50000000));

        // This path only dismisses, so selectedData keeps its old value and the listener is not
        // called.
        rootView.findViewById(R.id.view_gray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rv_area = rootView.findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new LinearLayoutManager(mContext));
        rv_area.addItemDecoration(new CommonDividerItemDecoration(mContext, 1,
                R.color.c_F5F5F5, 1));

        // Each row shows only the bean's getValue text in center_text.
        mAdapter = new RecyclerViewAdapter<ConditionBean>(mContext, R.layout.item_central_view, mList) {

            @Override
            public void convert(RecyclerViewHolder holder, ConditionBean data, int position) {
                holder.setText(R.id.center_text, data.getValue());
            }

        };
        mAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<ConditionBean>() {
            @Override
            public void onItemClick(ConditionBean data, int position) {
                // The selection is stored before the listener runs, so a listener that calls
                // getSelectedData already sees the new item.
                selectedData = data;

                if (mOnCheckedListener != null) {
                    mOnCheckedListener.checked(data);
                }
                dismiss();
            }
        });
        rv_area.setAdapter(mAdapter);
    }

    public ConditionBean getSelectedData() {
        return selectedData;
    }

    /**
     * Only the stored field changes; the list contents and the rows shown are left as they are.
     */
    public void setSelectedData(ConditionBean selectedData) {
        this.selectedData = selectedData;
    }

    /**
     * A null list empties the popup. Otherwise a leading "不限" entry with an empty first field
     * comes first, then one bean per string, using the string for both fields. For example,
     * ["A","B"] gives three rows: 不限, A, B. An empty non-null list still gives the single 不限 row.
     */
    public void setStringData(List<String> list) {
        if (list == null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            List<ConditionBean> beans = new ArrayList<>();
            beans.add(new ConditionBean("", "不限"));
            for (int i = 0; i < list.size(); i++) {
                beans.add(new ConditionBean(list.get(i), list.get(i)));
            }
            mList.clear();
            mList.addAll(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The beans are copied in as given, with no leading 不限 entry.
     */
    public void setData(List<ConditionBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isEmptyData() {
        return mList.isEmpty();
    }

    /**
     * This returns the live list the adapter uses, so edits made through it appear only after the
     * adapter is notified.
     */
    public List<ConditionBean> getData() {
        return mList;
    }

    @Override
    public void showAsDropDown(View anchorView) {
        super.showAsDropDown(anchorView);
    }
}
