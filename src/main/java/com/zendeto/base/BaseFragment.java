/*
 * Fragment base that inflates the subclass layout, binds it with ButterKnife and keeps the
 * Unbinder, so the bindings are dropped when the view is destroyed while the fragment lives on.
 * initView and initData run on every view creation, so a fragment coming back from the back stack
 * runs them again.
 */
package com.zendeto.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflate setLayoutContent(), ButterKnife.bind, then initView and
 * initData once the view exists. mContext is the host activity (also the lifecycle owner).
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mContext;
    /**
     * 分页：页码从1开始
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected int total;
    private Unbinder unbinder;

    protected abstract int setLayoutContent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; otherwise this cast throws ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(setLayoutContent(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState, view);
        initData();
    }

    protected void initView(Bundle savedInstanceState, View rootView) {
    }

    protected void initData() {
    }

    protected void getData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Cleared after use so that a second onDestroyView does not unbind twice, which would
            // throw.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
