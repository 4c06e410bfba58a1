/*
 * Runs each screen's setup in a fixed order on creation: the subclass builds its component from
 * the app-wide one, then the layout is set and its views bound, and only then do initView and
 * initData run. The progress helpers share the one static waiting dialog, and destroy closes that
 * dialog and unbinds the views.
 */
package com.fenlelix.app.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: the component injects it, its layout is bound, then initView and initData run.
 * Subclasses hold their own injected presenter.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must be set up before anything else, so that injected fields are already
        // filled when initView and initData use them.
        setupActivityComponent(AppUtils.obtainAppComponentFromContext(this));
        int layoutId = getLayoutId(savedInstanceState);
        // A subclass returning 0 gets no content view and no binding, so unbinder stays null;
        // onDestroy checks for that.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initView();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the shared static dialog, which may have been built on this activity's context,
        // so that it is not left on a destroyed window.
        stopProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
