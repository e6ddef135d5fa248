/*
 * Adapter base for a RecyclerView that shows an observable list of models as data-bound rows, with
 * an optional header row at position 0 and an optional footer row after the last item. Whenever a
 * header exists, each adapter position is shifted down by one before it indexes the list, and the
 * footer sits at the shifted index equal to the list size. Subclasses supply row layouts and the
 * binding logic, and may enable the header or footer by overriding the layout-id hooks. The
 * list-change callback is registered only while the adapter is attached to a RecyclerView, and
 * every change it receives triggers a full refresh.
 */
package com.zenvotia.tenant.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.LogT;

import java.util.Collection;

public abstract class BasicBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter {

    /**
     * 底部FootView布局
     */
    protected static final int TYPE_FOOTER_VIEW = 1;
    /**
     * 头部HeadView布局
     */
    protected static final int TYPE_HEADER_VIEW = 2;

    /**
     * Created once in the constructor, so the same instance is added on attach and removed on
     * detach.
     */
    private BasicBindingAdapter<M, B>.ListChangedCallback itemsChangeCallback;
    protected Context mContext;
    /**
     * Starts empty and is replaced by resetItems with the list that reported a change.
     */
    protected ObservableArrayList<M> items;
    /**
     * Raw type, so the click callback passes the bound item without a compile-time type check.
     */
    protected BasicBindingAdapter.OnItemClickListener mOnItemClickListener;
    //是否显示FootView标识位，默认为false
    private boolean isShowFootView = false;

    public Context getContext() {
        return mContext;
    }

    public BasicBindingAdapter(Context context) {
        this.mContext = context;
        this.items = new ObservableArrayList<>();
        this.itemsChangeCallback = new ListChangedCallback();
    }

    public void setShowFootView(boolean isShowFootView) {
        // Sets the flag and refreshes the list so the footer appears or disappears at once.
        if(this.isShowFootView == isShowFootView) return;
        this.isShowFootView = isShowFootView;
        notifyDataSetChanged();
    }

    /**
     * A null or empty collection shows the footer and adds nothing. A non-empty collection hides
     * the footer and appends to the list, and while attached that append reaches the change
     * callback, which refreshes everything.
     */
    public void toggleFootView(Collection<? extends M> collection){
        if(collection == null){
            setShowFootView(true);
        }else {
            if (collection.isEmpty()) {
                setShowFootView(true);
            } else {
                setShowFootView(false);
                this.items.addAll(collection);
            }
        }
    }

    /**
     * When isClear is true it only asks refreshHeaderViewData to redraw the header; the list
     * itself is not emptied here.
     */
    public void toggleFootView(Collection<? extends M> collection, boolean isClear) {
        if(isClear) refreshHeaderViewData();
        toggleFootView(collection);
    }

    /**
     * 刷新HeaderView上面的数据
     */
    public void refreshHeaderViewData() {
        // The header is redrawn only when a header layout exists and the list is empty.
        if (getHeaderViewLayoutResId() != 0) {
            if (this.items.isEmpty()) {
                LogT.i("刷新头部:");
                this.notifyItemChanged(0);     //刷新第一个索引
            }
        }
    }

    public ObservableArrayList<M> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 重写该方法，为每个item返回一个id
     */
    @Override
    public long getItemId(int position) {
        // Header and footer rows get fixed ids, while item rows use the model's hashCode, so equal
        // models share an id. With a header, adapter position 3 maps to item index 2.
        if (getHeaderViewLayoutResId() != 0) {
            if (position == 0) {
                return getHeaderViewLayoutResId();
            }
            position--;
        }
        if (isShowFootView) {
            if (position == items.size()) {
                // Fixed id reserved for the footer row.
                return 2131427390L;
            }
        }
        // Clamps a negative index to 0 before the bounds check.
        if (position < 0) {
            position = 0;
        }
        if (position >= items.size()) {
            LogT.e("越界了，position：" + position + ",mList.size():" + items.size());
            return System.currentTimeMillis();
        }
        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items and a visible footer give a count of 5.
        int itemCount = items.size();
        if (getHeaderViewLayoutResId() != 0) {
            itemCount++;
        }
        if (isShowFootView) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * 获取视图类型
     * 可以重写该方法，扩展多Item
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whenever a header layout is set.
        if (position == 0 && getHeaderViewLayoutResId() != 0) {
            return TYPE_HEADER_VIEW;
        }

        if (getHeaderViewLayoutResId() != 0) {
            if (position <= 0) {
                return super.getItemViewType(position);
            } else {
                position--;
            }
        }

        // Once the header offset is removed, an index equal to the list size is the footer. With a
        // header and 3 items, position 4 becomes 3 and returns TYPE_FOOTER_VIEW.
        if (isShowFootView) {
            if (position == items.size()) {
                return TYPE_FOOTER_VIEW;
            } else {
                return super.getItemViewType(position);
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A footer layout id of 0 falls back to the bundled default footer layout.
        if (viewType == TYPE_FOOTER_VIEW) {
            view = LayoutInflater.from(this.mContext).inflate(getFootViewLayoutResId() == 0 ? R.layout.adapter_footer_view : getFootViewLayoutResId(), parent, false);
            return new FootViewHolder(view);
        }

        if (viewType == TYPE_HEADER_VIEW) {
            if (getHeaderViewLayoutResId() != 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getHeaderViewLayoutResId(), parent, false);
                view = binding.getRoot();
                return new HeaderViewHolder(view);
            } else {
                return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(getHeaderViewLayoutResId(), parent, false));
            }
        }
        // All other view types are passed to getLayoutResId, so subclass types must not collide
        // with 1 or 2.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.mContext), getLayoutResId(viewType), parent, false);
        view = binding.getRoot();
        return new BaseBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // Only item rows are bound; header and footer holders pass through untouched.
            if (holder instanceof BaseBindingViewHolder) {
                if (getHeaderViewLayoutResId() != 0) {
                    // 如果存在头部视图
                    if (position > 0) {
                        position--;
                    }
                }
                // An index outside the list throws here, and the catch below only prints the stack
                // trace.
                final M bean = items.get(position);
                //noinspection unchecked
                B binding = (B)DataBindingUtil.getBinding(holder.itemView);
                if (binding != null && mOnItemClickListener != null) {
                    // The click listener reports the adapter position, which includes the header
                    // offset, whereas onBindItem receives the list index.
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(bean, holder.getAdapterPosition());
                        }
                    });
                }
                // The binding may be null when the row view was not created through data binding.
                onBindItem(binding, bean, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering on attach and removing on detach keeps the list from holding this adapter
        // after it leaves the RecyclerView.
        this.items.addOnListChangedCallback(itemsChangeCallback);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.items.removeOnListChangedCallback(itemsChangeCallback);
    }

    /**
     * Every notification adopts the sender as the current list and redraws the whole list,
     * ignoring the range arguments.
     */
    private class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableArrayList<M>> {
        @Override
        public void onChanged(ObservableArrayList<M> sender) {
            LogT.i("onChanged:");
            resetItems(sender);
            BasicBindingAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            LogT.i("onItemRangeChanged:");
            resetItems(sender);
            BasicBindingAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            resetItems(sender);
            BasicBindingAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<M> sender, int fromPosition, int toPosition, int itemCount) {
            LogT.i("onItemRangeMoved:");
            resetItems(sender);
            BasicBindingAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            LogT.i("onItemRangeRemoved:");
            resetItems(sender);
            BasicBindingAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Called before each full refresh; subclasses can override it to react to the new list.
     */
    protected void resetItems(ObservableArrayList<M> list) {
        this.items = list;
    }

    /**
     * 根据视图类型返回条目布局
     */
    protected abstract int getLayoutResId(int viewType);

    /**
     * 绑定数据
     *
     * @param binding      binding
     * @param item         item
     * @param itemPosition item在数据集合中的位置
     */
    protected abstract void onBindItem(B binding, M item, int itemPosition);

    protected int getFootViewLayoutResId() {
        return 0;
    }

    /**
     * Returning a nonzero layout id adds a header row at position 0 and shifts every item row down
     * by one.
     */
    protected int getHeaderViewLayoutResId() {
        return 0;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 底部FootView的ViewHolder对象
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * 构造方法，参数为底部FootView，将View传递给RecyclerView.ViewHolder
         */
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Marks item rows so that onBindViewHolder binds them and can tell them apart from header and
     * footer rows.
     */
    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The position argument is the adapter position, not the list index.
     */
    public interface OnItemClickListener<M> {
        void onItemClick(M bean, int position);
    }
}
