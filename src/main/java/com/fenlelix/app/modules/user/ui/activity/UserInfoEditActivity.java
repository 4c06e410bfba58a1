/*
 * initData fills the avatar and nickname from the user stored under KEY_USER_BEAN. Tapping the
 * nickname row opens one reused bottom dialog whose confirm sends only the new nickname to
 * UpdateUserPresenter. When the save succeeds, updateSuccess redraws from storage, shows a toast
 * and posts a LoginEvent. The loading and message callbacks satisfy the view contract that
 * UserRequests drives.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlelix.app.R;
import com.fenlelix.app.a.Constants;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.event.LoginEvent;
import com.fenlelix.app.modules.user.contract.UpdateUserContract;
import com.fenlelix.app.modules.user.di.component.UpdateUserComponent;
import com.fenlelix.app.modules.user.di.module.UpdateUserModule;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.UpdateUserQo;
import com.fenlelix.app.modules.user.presenter.UpdateUserPresenter;
import com.fenlelix.app.modules.user.ui.dialog.EditBottomDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the stored user's profile (the nickname, in the bottom input dialog). After a save the
 * stored user is the server's reply, and a LoginEvent makes the Me tab read it again.
 */
public class UserInfoEditActivity extends BaseToolbarActivity<UpdateUserPresenter> implements UpdateUserContract.UpdateUserView {
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    private EditBottomDialog editDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is built with this activity as the UpdateUserView, so the injected
        // presenter reports back to this screen.
        UpdateUserComponent.builder().appComponent(appComponent).updateUserModule(new UpdateUserModule(this)).build().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is null when no user was stored; the avatar and nickname then keep what the layout
        // gives them.
        UserEntity userEntity = DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (userEntity != null) {
            Glide.with(this).load(userEntity.getAvatar()).apply(Constants.PLACEHOLDER_HEAD_OPTIONS).into(userAvatar);
            tvNickName.setText(userEntity.getNickName());
        }
    }

    @OnClick(R.id.ll_nick_name)
    void onClickNickName() {
        // The dialog and its listener are built only on the first tap; later taps reuse them.
        if (editDialog == null) {
            editDialog = new EditBottomDialog(this, getString(R.string.please_enter_nick_name), 1, 16);
            // Each confirm sends a new query with only the nickname set, so the other profile
            // fields are not part of the request.
            editDialog.setClickListener(content -> {
                UpdateUserQo qo = new UpdateUserQo();
                qo.setNickName(content);
                mPresenter.updateUser(qo);
            });
        }
        // The dialog is refilled from the label on every open, so it starts from the saved
        // nickname and not from text typed before a cancel.
        editDialog.setText(tvNickName.getText().toString());
        editDialog.show();
    }

    @Override
    public void updateSuccess() {
        // initData ignores its bundle, so null is fine; it re-reads the user UpdateUserPresenter
        // saved just before this call.
        initData(null);
        AppUtils.makeText(this, R.string.Modified_successfully);
        // This is posted only after the stored user is replaced, so a subscriber reading
        // KEY_USER_BEAN gets the new nickname.
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // UserRequests calls this only for requests made with loading set, which is every request
        // this screen sends.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // The text is the server's refusal message, or the generic failure text UserRequests puts
        // in when the reply has none.
        AppUtils.makeText(this, message);
    }
}
