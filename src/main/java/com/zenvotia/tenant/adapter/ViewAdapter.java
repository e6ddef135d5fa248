/*
 * Pages through a fixed list of views copied at construction. instantiateItem adds the view for a
 * position to the container and returns that same view as its key, so isViewFromObject is an
 * identity test. destroyItem removes the view again.
 */
package com.zenvotia.tenant.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 以View列表为数据源的{@link PagerAdapter}
 *
 * @param <T>
 */
public class ViewAdapter <T extends View> extends PagerAdapter {
    /**
     * Copied from the constructor argument, so later changes to the caller's list do not change
     * the pages. A null or empty list gives zero pages.
     */
    private List<T> views = new ArrayList<>();

    public ViewAdapter(List<T> datas){
        if (datas != null && !datas.isEmpty()){
            views.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
