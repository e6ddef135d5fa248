/*
 * A DialogFragment that shows a list of image URLs as swipeable full-screen pages with a
 * "current/total" counter. onViewCreated builds one ImageView per URL, loaded through Glide, and
 * stores them in mArrayList. The PagerAdapter hands those same views to the ViewPager. onStart
 * makes the window transparent and full-screen. A null or empty URL list closes the dialog as soon
 * as its view is created.
 */
package com.zenvotia.tenant.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.LogT;

import java.util.ArrayList;
import java.util.List;

//弹窗展示轮播页面
public class PhotoViewPagerDialog extends DialogFragment {
    /**
     * Only the one-argument constructor sets this. A fragment recreated by the system through the
     * no-argument constructor has it null and dismisses itself at once.
     */
    private List<String> urlList;
    private List<ImageView> mArrayList = new ArrayList<>();

    public PhotoViewPagerDialog() {
    }

    public PhotoViewPagerDialog(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_view_pager_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (urlList == null || urlList.isEmpty()) {
            dismiss();
            return;
        }

        // Cleared first so that building the view again does not add duplicate pages.
        mArrayList.clear();
        for (int i = 0; i < urlList.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads each image asynchronously into its ImageView, so a page may show empty
            // until its load finishes.
            Glide.with(getContext()).load(urlList.get(i)).into(iv);
            mArrayList.add(iv);
        }
        TextView tvIndex = view.findViewById(R.id.tv_index);
        // The counter starts on the first page, for example "1/3" for three URLs.
        tvIndex.setText("1/" + mArrayList.size());
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // A limit equal to the page count keeps every page attached once created, instead of
        // removing and re-adding views while swiping.
        viewPager.setOffscreenPageLimit(mArrayList.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting position 1 of 3 pages shows "2/3".
                tvIndex.setText(position + 1 + "/" + mArrayList.size());
            }
        });
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mArrayList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is only detached from the pager. It stays in mArrayList so
                // instantiateItem can add the same instance back later.
                container.removeView(mArrayList.get(position));

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {  // container  view pager 自己
                LogT.i("getChildCount:" + container.getChildCount());
                // The same ImageView is returned as the page key, so the identity check in
                // isViewFromObject matches it.
                container.addView(mArrayList.get(position));
                return mArrayList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart(), when the dialog window exists. The transparent
        // background plus MATCH_PARENT in both directions lets the layout fill the whole screen.
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
