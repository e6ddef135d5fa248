/*
 * Generic RecyclerView adapter that keeps its own item list and uses each item's layout resource
 * id as the view type, so onCreateViewHolder can inflate that type directly. When the list is
 * empty it reports a single row of type TYPE_EMPTY, built in code as a centred TextView with the
 * empty drawable above optional text. Each ViewHodler remembers its bound bean and routes clicks
 * on the row, or on registered child views, to onItemClick.
 */
package com.zenvotia.tenant.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表：每个条目的布局由 getItemViewLayoutId 决定，在 bindBean 中通过 ViewHodler 填数据。
 * 列表为空时显示一行空状态图片（emptyDrawable）和可选的提示文字（emptyTextRes，0 为无）。
 */
public abstract class EasyAdapter<T> extends RecyclerView.Adapter<EasyAdapter.ViewHodler> {

    /**
     * Negative, so it cannot clash with layout resource ids, which are positive.
     */
    private static final int TYPE_EMPTY = -1;

    /**
     * Owned by the adapter; addData copies the elements in, so later changes to the caller's list
     * are not seen here.
     */
    private final List<T> mData = new ArrayList<>();
    private final int mEmptyTextRes;
    private final Drawable mEmptyDrawable;

    public EasyAdapter(int emptyTextRes, Drawable emptyDrawable) {
        mEmptyTextRes = emptyTextRes;
        mEmptyDrawable = emptyDrawable;
    }

    /**
     * Must return a layout resource id, because the value is used both as the view type and as the
     * layout to inflate.
     */
    public abstract int getItemViewLayoutId(T bean);

    public abstract void bindBean(ViewHodler holder, T bean);

    /**
     * 点击条目（anchorView 为条目）或 setClickEvent 注册的子 View（anchorView 为该子 View）
     */
    public void onItemClick(View anchorView, T bean) {
    }

    /**
     * 用新数据替换列表
     */
    public void addData(List<T> data) {
        addData(data, true);
    }

    /**
     * clear 为 false 时追加到列表末尾
     */
    public void addData(List<T> data, boolean clear) {
        // With clear set to true and data null, the list ends up empty and the empty row appears.
        if (clear) mData.clear();
        if (data != null) mData.addAll(data);
        // A full refresh is needed because the empty row may appear or disappear.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 1 for the empty row, so the count is never 0.
        return mData.isEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty, the only position is 0 and mData is never read.
        return mData.isEmpty() ? TYPE_EMPTY : getItemViewLayoutId(mData.get(position));
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            TextView empty = new TextView(parent.getContext());
            empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            empty.setGravity(Gravity.CENTER);
            // The padding is 80 pixels, not dp, so the space changes with screen density.
            empty.setPadding(0, 80, 0, 80);
            empty.setCompoundDrawablesWithIntrinsicBounds(null, mEmptyDrawable, null, null);
            // 0 means no text, so only the drawable is shown.
            if (mEmptyTextRes != 0) empty.setText(mEmptyTextRes);
            return new ViewHodler(this, empty);
        }
        // viewType is the layout id returned by getItemViewLayoutId.
        return new ViewHodler(this, LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // The empty row gets no bean and no click listener.
        if (mData.isEmpty()) return;
        T bean = mData.get(position);
        // Replaced on every bind, so a recycled holder reports the bean at its current position.
        holder.mBean = bean;
        holder.itemView.setOnClickListener(holder);
        bindBean(holder, bean);
    }

    public static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Keeps each view's original layout text by view id, so repeated addText calls on a
         * recycled holder do not pile up values.
         */
        private final SparseArray<CharSequence> mLabels = new SparseArray<>();
        private final EasyAdapter mAdapter;
        private Object mBean;

        public ViewHodler(EasyAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
        }

        /**
         * Not cached; each call searches the item view again.
         */
        private TextView textView(int id) {
            return itemView.findViewById(id);
        }

        public ViewHodler setText(int id, String text) {
            textView(id).setText(text);
            return this;
        }

        public ViewHodler setText_and_color(int id, String text, int color) {
            TextView tv = textView(id);
            tv.setText(text);
            tv.setTextColor(color);
            return this;
        }

        /**
         * 在布局中原有的文字（如"账单周期："）后面接上 text
         */
        public ViewHodler addText(int id, String text) {
            TextView tv = textView(id);
            CharSequence label = mLabels.get(id);
            // The first call for an id saves the layout text, for example "Cycle: ". Later calls
            // reuse it, so binding "Jan" and then "Feb" shows "Cycle: Feb", not "Cycle: JanFeb".
            if (label == null) {
                label = tv.getText();
                mLabels.put(id, label);
            }
            // A null text shows just the label.
            tv.setText(label + (text == null ? "" : text));
            return this;
        }

        public ViewHodler setClickEvent(int id) {
            // Clicks on this child go to onItemClick with the child as anchorView and the row's
            // bean.
            itemView.findViewById(id).setOnClickListener(this);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View v) {
            // mAdapter is a raw type, hence the unchecked call.
            mAdapter.onItemClick(v, mBean);
        }
    }
}
