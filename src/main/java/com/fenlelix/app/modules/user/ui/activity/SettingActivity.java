/*
 * Settings screen that shows the cache size, the chosen language, the stored user's masked phone
 * and their WeChat binding. Taps lead to sub-screens, cache clearing, logout, or WeChat bind and
 * unbind. Binding goes through the WeChat SDK: btnWeChatLogin sends an auth request tagged with a
 * fresh transaction, and the WeChatAuthEvent handler passes the code to the presenter only when
 * the event carries that same tag. The presenter reports back through bindSuccess and
 * cancelBindSuccess, which re-read the stored user to refresh the labels. The default EventBus
 * registration made in initView is dropped in onDestroy.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.event.FinishActivityEvent;
import com.fenlelix.app.b.WeChatAuthEvent;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.core.utils.LanguageUtils;
import com.fenlelix.app.modules.user.di.component.SettingComponent;
import com.fenlelix.app.modules.user.di.module.SettingModule;
import com.fenlelix.app.modules.user.contract.BindWxContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.presenter.SettingPresenter;
import com.fenlelix.app.modules.user.ui.dialog.UnbindWeChatDialog;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.app.utils.FileCacheUtils;
import com.fenlelix.app.utils.UserPushUtils;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseToolbarActivity<SettingPresenter> implements BindWxContract.BindWxView {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_language_settings)
    TextView tvLanguageSettings;
    @BindView(R.id.tv_bind_status)
    TextView tvBindStatus;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_pass_txt)
    TextView tvPassTxt;
    /**
     * Tag of the latest auth request; it stays null until a request is sent, so auth events
     * arriving before that are ignored.
     */
    private String transaction;
    /**
     * Created on the first unbind attempt and reused for later taps.
     */
    private UnbindWeChatDialog unbindWeChatDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SettingComponent.builder().appComponent(appComponent).settingModule(new SettingModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvCache.setText(FileCacheUtils.initCacheSize(this));
        updateBindStatus();
        tvPassTxt.setText(R.string.modify);

        Locale language = LanguageUtils.getLanguageType(this);
        // Example: if English is saved and the device default is en_US, the locales differ, so
        // "English" is shown. If the saved locale equals the default, or none is saved, the
        // default-selection string is shown. Any other saved locale leaves the label at its layout
        // text.
        if (language != null && !language.equals(Locale.getDefault())) {
            if (language.equals(Locale.ENGLISH)) {
                tvLanguageSettings.setText("English");
            } else if (language.equals(Locale.CHINA)) {
                tvLanguageSettings.setText("简体中文");
            }
        } else {
            tvLanguageSettings.setText(R.string.Language_default_selection);
        }
    }

    /**
     * 更新绑定状态
     */
    private void updateBindStatus() {
        // With no stored user, both labels keep their current text.
        UserEntity userEntity = DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (userEntity != null) {
            tvUserPhone.setText(userEntity.getEncryptionMobile());
            // Either flag counts as bound, in which case the WeChat nickname replaces the status
            // text.
            if (userEntity.isBindWxOpen() || userEntity.isUseWxMa()) {
                tvBindStatus.setText(userEntity.getWechatNickName());
            } else {
                tvBindStatus.setText(R.string.Unbound);
            }
        }
    }

    /**
     * 去设置界面
     */
    @OnClick(R.id.ll_language_settings)
    void onclickLanguageSettings() {
        AppUtils.startActivity(this, LanguageSettingsActivity.class);
    }


    /**
     * 重置
     */
    @OnClick(R.id.lly_replace_pwd)
    void replacePwd() {
        AppUtils.startActivity(this, SettingUpdatePwdActivity.class);
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.ll_clean_cache)
    void cleanCache() {
        FileCacheUtils.cleanApplicationData(this);
        // The label is set to zero directly rather than being recomputed after clearing.
        tvCache.setText("0.00B");
        AppUtils.makeText(this, R.string.Cache_has_been_cleaned_up);
    }

    /**
     * 帮助与安全
     */
    @OnClick(R.id.ll_Help_safety)
    void onclickHelpSafety() {
        AppUtils.startActivity(this, HeplSafetyActivity.class);
    }


    /**
     * 意见&反馈
     */
    @OnClick(R.id.ll_feedback)
    void feedback() {
        AppUtils.startActivity(this, FeedbackActivity.class);
    }


    /**
     * Both the logout and the switch-account views take this path.
     */
    @OnClick({R.id.txt_logout, R.id.lly_replace_account})
    void logout() {
        // 解除推送绑定
        UserPushUtils.unbind(getApplicationContext());
        // 清除登录转态及个人信息
        DataHelper.removeSF(SettingActivity.this, "USER_STATE_TYPE");
        DataHelper.removeSF(SettingActivity.this, "LOGIN_STATE");
        DataHelper.removeSF(SettingActivity.this, "KEY_USER_BEAN");
        DataHelper.removeSF(SettingActivity.this, "KEY_IM_USER_BEAN");
        AppUtils.killAll();
        // The four stored keys have already been removed by the time MainActivity is opened.
        openActivity(MainActivity.class);
    }

    @OnClick(R.id.ll_Binding_WeChat)
    void onClickBindingWeChat() {
        // A missing stored user makes the tap do nothing.
        UserEntity userEntity = DataHelper.getDeviceData(SettingActivity.this, "KEY_USER_BEAN");
        if (userEntity == null) {
            return;
        }
        if (userEntity.isBindWxOpen() || userEntity.isUseWxMa()) {
            // The listener is attached once, when the dialog is created, and confirming asks the
            // presenter to unbind.
            if (unbindWeChatDialog == null) {
                unbindWeChatDialog = new UnbindWeChatDialog(this);
                unbindWeChatDialog.setOnDialogOnConfirmListener(new UnbindWeChatDialog.DialogOnConfirmListener() {
                    @Override
                    public void onUnbind() {
                        mPresenter.unbindWeChat();
                    }
                });
            }
            unbindWeChatDialog.show();
        } else {
            btnWeChatLogin();
        }
    }

    void btnWeChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope, and the state string travels with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        // The current time in milliseconds serves as the tag, and each new request replaces it, so
        // a reply to an earlier request no longer matches.
        transaction = String.valueOf(System.currentTimeMillis());
        req.transaction = transaction;
        WxApiHolder.api.sendReq(req);
    }

    @Override
    public void bindSuccess() {
        updateBindStatus();
        AppUtils.makeText(this, R.string.Bind_successfully);
    }

    @Override
    public void cancelBindSuccess() {
        updateBindStatus();
        AppUtils.makeText(this, R.string.Unbundled_successfully);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * EventBus chooses between the two onMessageEvent overloads by event type, and both run on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishActivityEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent weChatAuthEvent) {
        // Events with a null or different transaction are dropped, so only a reply to this
        // screen's latest request triggers binding.
        if (weChatAuthEvent.getTransaction() != null && weChatAuthEvent.getTransaction().equals(transaction))
            mPresenter.bindWeChat(weChatAuthEvent.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the screen stops receiving finish and auth
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

}
