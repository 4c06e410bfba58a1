/*
 * Spreads a fragment's setup over three lifecycle calls. onCreate injects the presenter through
 * the subclass's component. onCreateView lets initView inflate the view and then binds fields to
 * it. onActivityCreated runs initData. The view is unbound each time it is destroyed, but the
 * presenter lives until the fragment itself is destroyed, so it survives a view being rebuilt.
 */
package com.fenlelix.app.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.widget.LoadingDialog;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab or page: injected on creation, its view bound after initView, initData once the view
 * exists.
 */
public abstract class BaseFragment<P> extends Fragment {

    @Inject
    protected P mPresenter;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity gives the host here. Injecting this
        // early means mPresenter is set before initView runs.
        setupFragmentComponent(AppUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Binding waits for initView, because initView inflates the very view whose children are
        // bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only once the view is bound and the host activity has finished its own
        // creation.
        initData(savedInstanceState);
    }

    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(getActivity());
    }

    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on, so bound fields are released here
        // rather than in onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // P has no bound, so only a BasePresenter gets its onDestroy, which disposes its requests
        // and releases its model.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        mPresenter = null;
    }
}
