/*
 * Generic RecyclerView adapter where every row comes from one layout id. Subclasses fill each row
 * in convert, and an optional click listener receives the row's item and position. The data list
 * is kept by reference, so getItemCount reads the caller's list directly. That list must be
 * non-null, and changes to it need a notify call from the caller.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>
{
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public RecyclerViewAdapter(Context context, int layoutId, List<T> datas)
    {
        // mContext holds the application context, while the inflater is built from the context
        // passed in.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored, so every row uses mLayoutId.
        RecyclerViewHolder viewHolder = RecyclerViewHolder.get(parent.getContext(), parent,
                mLayoutId);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position)
    {
        // The click listener is reset on each bind and captures the position at bind time. A row
        // shifted by an insert or remove reports its old position until it is rebound.
        convert(holder, mDatas.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnItemClickListener != null)
                {
                    mOnItemClickListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
    }

    public abstract void convert(RecyclerViewHolder holder, T t, int position);

    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener()
    {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener)
    {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener<T>
    {
        void onItemClick(T t, int position);
    }

    @Override
    public int getItemCount()
    {
        // Throws on a null data list, so the constructor must receive a list.
        return mDatas.size();
    }

}
