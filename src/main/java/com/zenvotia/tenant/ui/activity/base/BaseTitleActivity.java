/*
 * Gives each screen a common title bar above a content area. onCreate sets activity_base_title,
 * fills the title, back text, end icon and end text from the subclass's hooks, then inflates
 * getLayoutRes into root_view. Subclasses such as BaseListActivity look up their views after
 * super.onCreate, since only then is their layout attached. The end icon and end text forward
 * clicks to overridable hooks that do nothing by default.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.tenant.R;

/**
 * 自定义 BaseActivity
 * 1.统一的 标题内容
 */

public abstract class BaseTitleActivity extends BaseActivity {
    private TextView tvBack;
    protected TextView tvEndTitle;
    protected ImageView ivEndRes;
    private LinearLayout rootView;


    /**
     * Does nothing if called before onCreate has found the view.
     */
    protected void setEndTitle(CharSequence title) {
        if (tvEndTitle != null) {
            tvEndTitle.setText(title);
        }
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Appends below the content already in root_view, so it needs onCreate to have run.
     */
    protected void addView(View child) {
        rootView.addView(child);
    }

    protected void setIvBackOnClickListener(View.OnClickListener onClickListener) {
        tvBack.setOnClickListener(onClickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        rootView = findViewById(R.id.root_view);

        TextView tvTitle = findViewById(R.id.tv_title);
        // The hooks run inside onCreate, so subclass fields assigned later in the subclass's
        // onCreate are not yet set when they are called.
        tvTitle.setText(setTitle());

        tvBack = findViewById(R.id.tv_back);
        tvBack.setText(setTvBackTitle());
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivEndRes = findViewById(R.id.iv_end);
        // The default resource of 0 leaves the end icon without an image.
        ivEndRes.setImageResource(setEndImageResource());
        ivEndRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEndOnClickListener();
            }
        });

        tvEndTitle = findViewById(R.id.tv_end_title);
        // null by default, which leaves the end text empty.
        tvEndTitle.setText(setEndTitle());
        tvEndTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTitleOnClickListener();
            }
        });


        //动态 填充 布局
        if (getLayoutRes() != 0) {
            // Inflated with root_view as parent but not attached, so it gets LinearLayout params
            // before addView places it.
            View contentView = LayoutInflater.from(this).inflate(getLayoutRes(), rootView, false);
            rootView.addView(contentView);
        }
    }

    /**
     * Only the back view's id is handled; clicks on any other view do nothing here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 设置动态布局
     *
     * @return
     */
    public abstract int getLayoutRes();

    /**
     * 设置title
     *
     * @return
     */
    public abstract String setTitle();

    /**
     * 设置返回按钮显示的字段
     *
     * @return
     */
    public abstract String setTvBackTitle();

    /**
     * 设置右边文字显示
     *
     * @return
     */
    protected CharSequence setEndTitle() {
        return null;
    }


    /**
     * 设置右边 iv 的 ImageResource
     *
     * @return 0  默认隐藏
     */
    protected int setEndImageResource() {
        return 0;
    }

    protected void ivEndOnClickListener() {
    }

    protected void tvEndTitleOnClickListener() {
    }


}
