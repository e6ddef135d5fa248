/*
 * Keeps the context from onAttach for subclasses and toasts. Ties ButterKnife bindings to the view
 * lifecycle: they are bound in onCreateView and released in onDestroyView.
 */
package com.zenvotia.tenant.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutID(), binds the fragment's views with ButterKnife, then calls initListener().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    protected abstract int getLayoutID();

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Runs after binding so listeners can use the bound view fields.
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Clears the bound fields so the fragment holds no views after they are destroyed.
            // Nulling the unbinder keeps a second call from unbinding twice.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void showToast(String msg) {
        // Before onAttach mContext is null and the toast is skipped.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
