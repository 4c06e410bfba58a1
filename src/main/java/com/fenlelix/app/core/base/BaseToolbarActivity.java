/*
 * Extends BaseActivity with an injected presenter. On destroy, the base class first closes the
 * dialog and unbinds the views, and then a BasePresenter's onDestroy disposes its running requests
 * before the field is cleared.
 */
package com.fenlelix.app.core.base;

import android.content.Intent;

import com.fenlelix.app.core.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * A screen with its presenter injected into mPresenter, released with the screen.
 */
public abstract class BaseToolbarActivity<P> extends BaseActivity<P> {

    @Inject
    protected P mPresenter;

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        mPresenter = null;
    }
}
