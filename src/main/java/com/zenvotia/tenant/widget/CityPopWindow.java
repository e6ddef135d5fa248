/*
 * Shows a full-width drop-down popup that lists ConditionBean choices in a vertical RecyclerView
 * with 1 dp light dividers. Tapping a row records it as the selection, passes it to the inherited
 * checked listener when one is set, and dismisses the popup. Tapping the gray area only dismisses.
 * The list is replaced as a whole through setData or setStringData, which clear the adapter's
 * items before adding the new ones and then refresh the whole list.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.CityAdapter;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionBean;

import java.util.ArrayList;
import java.util.List;

public class CityPopWindow extends MyCheckedPopupWindow {
    private RecyclerView mRecyclerView;
    private ConditionBean selectedData;
    public ConditionBean getSelectedData() {
        return selectedData;
    }
    private Context mContext;

    public CityPopWindow(Context context) {
        super(context);
        mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_pop_area, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Show and dismiss animations are turned off, and a translucent black background sits
        // behind the content.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        inflate.findViewById(R.id.view_gray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must be assigned before initRecyclerView, which configures this view and creates the
        // inherited adapter.
        this.mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_area);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext,
                CommonDividerItemDecoration.VERTICAL_LIST, R.color.c_F5F5F5, 1));
        mAdapter = new CityAdapter(mContext);
        mAdapter.setOnItemClickListener(new BasicBindingAdapter.OnItemClickListener<ConditionBean>() {
            @Override
            public void onItemClick(ConditionBean data, int position) {
                // The selection stays set after dismiss, so getSelectedData returns the last
                // tapped row until another row is tapped.
                selectedData = data ;;
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.checked(data);
                }
                dismiss();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each string becomes a ConditionBean with the same text in both constructor arguments, so "A"
     * becomes ConditionBean("A", "A"). A null list throws at data.size().
     */
    public void setStringData(List<String> data) {
        List<ConditionBean> dataCC = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ConditionBean conditionBean = new ConditionBean(data.get(i), data.get(i));
            dataCC.add(conditionBean);
        }
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(dataCC);
        mAdapter.notifyDataSetChanged();

    }

    public void setData(List<ConditionBean> data) {
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public List<ConditionBean> getData(){
        return mAdapter.getItems();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
