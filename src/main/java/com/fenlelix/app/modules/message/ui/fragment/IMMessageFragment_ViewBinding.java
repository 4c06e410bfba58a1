/*
 * Binds IMMessageFragment's four view fields and the login button's click handler to views in the
 * inflated layout, and clears them all on unbind. The findRequiredView* lookups throw when an id
 * is missing or the view has the wrong type, so a layout mismatch fails during binding.
 */
package com.fenlelix.app.modules.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class IMMessageFragment_ViewBinding implements Unbinder {
    private IMMessageFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewBtLogin;

    @UiThread
    public IMMessageFragment_ViewBinding(final IMMessageFragment target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.rongContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContentFrameLayout'", FrameLayout.class);
        target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
        viewBtLogin = view;
        // The debouncing listener filters rapid repeat taps, so one tap does not run onClickLogin
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the exception above.
        this.target = null;
        target.toolbarTitle = null;
        target.app_bar_layout = null;
        target.rongContentFrameLayout = null;
        target.llNotLogin = null;
        // Removing the listener drops the anonymous listener's reference to the fragment.
        viewBtLogin.setOnClickListener(null);
        viewBtLogin = null;
    }
}
