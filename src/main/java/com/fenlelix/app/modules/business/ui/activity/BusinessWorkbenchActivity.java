/*
 * A merchant workbench with four entries: scan a QR code, type a code, open the order list, or
 * open finance. Codes typed into the entry dialog, and codes arriving as TextHolder events on the
 * default EventBus, go to the presenter's verifyCode with "0". The presenter can answer with
 * displayDetermination, whose confirm button sends the same code again with "1". checkOrderCode
 * then closes that dialog and reports completion. Both dialogs are created lazily and reused for
 * the life of the activity.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.b.TextHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.di.component.DaggerBusinessWorkbenchComponent;
import com.fenlelix.app.modules.business.di.module.BusinessWorkbenchModule;
import com.fenlelix.app.modules.business.entity.CheckResultVO;
import com.fenlelix.app.modules.business.presenter.BusinessWorkbenchPresenter;
import com.fenlelix.app.modules.business.ui.dialog.EditQRCodeVerificationDialog;
import com.fenlelix.app.modules.business.ui.dialog.displayQrCoderDeterminationDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 商家工作台
 */

public class BusinessWorkbenchActivity extends BaseToolbarActivity<BusinessWorkbenchPresenter> implements CheckCodeContract.CheckCodeView {

    /**
     * Created on the first tap of the code-entry item and reused after that. Its submit listener
     * is set only once, at creation.
     */
    private EditQRCodeVerificationDialog editQRCodeVerificationDialog;
    /**
     * Created on the first displayDetermination call and reused. checkOrderCode can run before it
     * exists, which is why that method checks it for null.
     */
    private displayQrCoderDeterminationDialog displayQrCoderDeterminationDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBusinessWorkbenchComponent //如找不到该类,请注释掉这行代码,点击 Build-->Click Make Project"菜单,等待 apt 编译成功后,解开注释即可
                .builder()
                .appComponent(appComponent)
                .module(new BusinessWorkbenchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_workbench;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so TextHolder events are handled only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.ll_1)
    void onClickScan(){
        AppUtils.startActivity(this, QRCodeScanActivity.class);
    }

    @OnClick(R.id.ll_2)
    void onClickEnterCode(){
        if(editQRCodeVerificationDialog == null){
            editQRCodeVerificationDialog = new EditQRCodeVerificationDialog(this);
            editQRCodeVerificationDialog.setClickListener(new EditQRCodeVerificationDialog.BottonDialogListener() {

                @Override
                public void onSubmitListener(String code) {
                    // An empty submission is ignored, and nothing is sent to the presenter.
                    if(!TextUtils.isEmpty(code)){
                        mPresenter.verifyCode(code,"0");
                    }
                }
            });
        }
        editQRCodeVerificationDialog.show();
    }

    @OnClick(R.id.ll_3)
    void onClickOrders(){
        AppUtils.startActivity(this,BusinessOrderListActivity.class);
    }

    @OnClick(R.id.ll_4)
    void onClickFinance(){
        AppUtils.startActivity(this, BusinessFinanceActivity.class);
    }

    @Override
    public void checkOrderCode() {
        // On success the confirmation dialog, if it was ever created, is dismissed before the
        // completion message is shown.
        if(displayQrCoderDeterminationDialog != null){
            displayQrCoderDeterminationDialog.mDismiss();
        }
        showMessage(getString(R.string.Order_completed));
    }

    @Override
    public void displayDetermination(CheckResultVO data, String code) {
        if(displayQrCoderDeterminationDialog == null){
            displayQrCoderDeterminationDialog = new displayQrCoderDeterminationDialog(this);
        }
        // The listener is replaced on every call, so confirm sends the code from the latest check
        // rather than the code the dialog was first created for.
        displayQrCoderDeterminationDialog.setOnClickDialogListener(new displayQrCoderDeterminationDialog.OnClickDialogListener() {
            @Override
            public void omConfirm() {
                // "1" is sent only from this confirm button, after a first check with "0" has led
                // to displayDetermination.
                mPresenter.verifyCode(code,"1");
            }
        });
        // The dialog shows the contact name and mobile number from the check result.
        displayQrCoderDeterminationDialog.show(data.getContactName(),data.getContactMobile());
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder holder){
        // Handled on the main thread. A TextHolder whose text is empty is ignored, and a non-empty
        // one takes the same "0" path as a code typed into the dialog.
        if(!TextUtils.isEmpty(holder.getText())){
            //核销
            mPresenter.verifyCode(holder.getText(),"0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
