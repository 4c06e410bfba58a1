/*
 * Binds the settings screen to its layout with ButterKnife. The constructor looks up five text
 * views and stores them in the activity's fields, then finds eight clickable views and gives each
 * a debouncing listener that forwards the click to an activity method. The clickable views are
 * kept in this object's own fields because the activity holds no reference to them, and unbind
 * needs them to detach the listeners. unbind clears both the activity's fields and its own, and
 * may be called only once; a second call throws.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind, which uses that null to detect a repeated call.
     */
    private SettingActivity target;

    /**
     * Held only so unbind can remove the click listeners; each one is null after unbind.
     */
    private View llLanguageSettingsView;
    private View llyReplacePwdView;
    private View llCleanCacheView;
    private View llHelpSafetyView;
    private View llFeedbackView;
    private View txtLogoutView;
    private View llyReplaceAccountView;
    private View llBindingWeChatView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view is not a
        // TextView; the quoted text names the field in that error.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
        target.tvPassTxt = Utils.findRequiredViewAsType(source, R.id.tv_pass_txt, "field 'tvPassTxt'", TextView.class);
        target.tvLanguageSettings = Utils.findRequiredViewAsType(source, R.id.tv_language_settings, "field 'tvLanguageSettings'", TextView.class);
        // One local is reused for every clickable view, and its value is copied into the matching
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_language_settings, "method 'onclickLanguageSettings'");
        llLanguageSettingsView = view;
        // The debouncing listener drops clicks on any debounced view until the main thread has run
        // the re-enable step posted by the first click, so a quick double tap reaches the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickLanguageSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_replace_pwd, "method 'replacePwd'");
        llyReplacePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replacePwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'cleanCache'");
        llCleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Help_safety, "method 'onclickHelpSafety'");
        llHelpSafetyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickHelpSafety();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_logout, "method 'logout'");
        txtLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // The replace-account row and the logout text both call logout, and each keeps its own
        // field so that both listeners are removed.
        view = Utils.findRequiredView(source, R.id.lly_replace_account, "method 'logout'");
        llyReplaceAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Binding_WeChat, "method 'onClickBindingWeChat'");
        llBindingWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBindingWeChat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.tvCache = null;
        target.tvUserPhone = null;
        target.tvBindStatus = null;
        target.tvPassTxt = null;
        target.tvLanguageSettings = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture the activity.
        llLanguageSettingsView.setOnClickListener(null);
        llLanguageSettingsView = null;
        llyReplacePwdView.setOnClickListener(null);
        llyReplacePwdView = null;
        llCleanCacheView.setOnClickListener(null);
        llCleanCacheView = null;
        llHelpSafetyView.setOnClickListener(null);
        llHelpSafetyView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        txtLogoutView.setOnClickListener(null);
        txtLogoutView = null;
        llyReplaceAccountView.setOnClickListener(null);
        llyReplaceAccountView = null;
        llBindingWeChatView.setOnClickListener(null);
        llBindingWeChatView = null;
    }
}
