/*
 * Lets a user order a product. It shows the product passed in the intent, edits a quantity, keeps
 * the total up to date, collects contact details and sends a WeChat payment request. The buy
 * button runs verificationData, which fills the shared OrderCreateQo. It then either shows a login
 * dialog or asks the presenter to create the order; the presenter reports back through
 * orderCreateResult and updateWxPayInfoBean. A payment event arrives over EventBus as a
 * TokenHolder and is accepted only if its token matches the transaction string sent with the
 * request. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.fenlelix.app.modules.order.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.fenlelix.app.R;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.b.TokenHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.order.contract.OrderSubmitContract;
import com.fenlelix.app.modules.order.di.component.DaggerOrderActivityComponent;
import com.fenlelix.app.modules.order.di.module.SubmitOrdersModule;
import com.fenlelix.app.modules.order.entity.OrderCreateResultVO;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.presenter.SubmitOrdersPresenter;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.utils.MathematicsUtils;
import com.fenlelix.app.utils.UserHelper;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrdersActivity extends BaseToolbarActivity<SubmitOrdersPresenter> implements
        OrderSubmitContract.View {
    @BindView(R.id.imageView)
    RoundedImageView imageView;
    @BindView(R.id.iv_officeLogo)
    ImageView ivOfficeLogo;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_Total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    /**
     * Product read from the intent; when it is null the screen is left unfilled, and later methods
     * check it before use.
     */
    private ProductDetailsBean recordsBean;
    /**
     * Last computed total, price times quantity, before rounding for display.
     */
    private float totalPrice = 0f;
    /**
     * Country chosen on PhoneSmsCountryActivity and delivered by a SmsCountryHolder event; while
     * it is null, verificationData uses the default area code.
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    private UserLoginDialog userLoginDialog;

    /**
     * One request object reused for every buy attempt; verificationData overwrites its fields each
     * time all checks pass.
     */
    private OrderCreateQo qo = new OrderCreateQo();
    /**
     * Set by the presenter callback; once it is non-null, onResume leaves for the order detail
     * screen.
     */
    private OrderCreateResultVO orderCreateResult;
    /**
     * The accepted payment event. While it is stored, onResume does not navigate, and the success
     * dialog takes the user on instead.
     */
    private TokenHolder wxPaySuccessEvent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies mPresenter through the order component, with this activity passed to the module
        // as the contract view.
        DaggerOrderActivityComponent
                .builder()
                .appComponent(appComponent)
                .submitOrdersModule(new SubmitOrdersModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initView() {
        // Registered before the early return below, so events still arrive when no product was
        // passed; onDestroy unregisters.
        EventBus.getDefault().register(this);

        this.recordsBean = (ProductDetailsBean) getIntent().getSerializableExtra("ProductDetailsBean");

        // Without a product the views keep their layout defaults, and updateTotalPrice never
        // changes the total.
        if (this.recordsBean == null)return;
        tvBrandName.setText(recordsBean.getBrandName());
        tvProductName.setText(this.recordsBean.getProductName());
        tvPrice.setText(getString(R.string.currency_symbol) + this.recordsBean.getPrice());
        // The total starts as one unit's price until the quantity changes it.
        tvTotalPrice.setText(getString(R.string.currency_symbol) + this.recordsBean.getPrice());

        Glide.with(this).load(this.recordsBean.getOfficeLogo()).into(ivOfficeLogo);

        Glide.with(this).load(this.recordsBean.getCoverImg()).into(imageView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefills name and phone from the cached user, if one exists; both fields stay editable.
        UserEntity userEntity = DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userEntity != null) {
            etName.setText(userEntity.getNickName());
            etPhoneNumber.setText(userEntity.getMobile());
        }

    }

    @OnClick(R.id.iv_minus)
    void onClickMinus(View view) {
        // Empty or non-digit text counts as 0, so the result clamps to 0; for example "3" becomes
        // "2" and "0" stays "0".
        int value = 0;
        if (!(TextUtils.isEmpty(etValue.getText().toString()))) {
            if (TextUtils.isDigitsOnly(etValue.getText().toString())) {
                value = Integer.parseInt(etValue.getText().toString());
            }
        }

        value--;
        value = value <= 0 ? 0 : value;

        etValue.setText(String.valueOf(value));
        // Puts the cursor at the end of the replaced text.
        etValue.setSelection(etValue.getText().toString().length());

        updateTotalPrice();

    }

    @OnClick(R.id.iv_add)
    void onClickAdd(View view) {
        int value = 0;
        if (!(TextUtils.isEmpty(etValue.getText().toString()))) {
            if (TextUtils.isDigitsOnly(etValue.getText().toString())) {
                value = Integer.parseInt(etValue.getText().toString());
            }
        }

        value++;
        // Caps the quantity at 999: 998 becomes 999, and 999 stays 999.
        value = value >= 999 ? 999 : value;

        etValue.setText(String.valueOf(value));
        etValue.setSelection(etValue.getText().toString().length());

        updateTotalPrice();
    }

    @OnTextChanged(R.id.et_value)
    void onTextChanged(CharSequence charSequence) {
        // Runs for typed input and also for the setText calls in the plus and minus handlers.
        updateTotalPrice();
    }

    private void updateTotalPrice() {
        // Skips when there is no product, no price or an empty quantity, leaving the last total
        // shown.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getPrice()) || TextUtils.isEmpty(etValue.getText().toString()))
            return;

        // Example: price "12.5" and quantity "3" give 37.5. It is shown after the currency symbol,
        // rounded half-up to two decimals by MathematicsUtils.
        totalPrice = Float.parseFloat(recordsBean.getPrice()) * Integer.parseInt(etValue.getText().toString());
        tvTotalPrice.setText(getString(R.string.currency_symbol) + String.valueOf(MathematicsUtils.roundHalfUp(totalPrice, 2)));
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, PhoneSmsCountryActivity.class);
    }

    @OnClick(R.id.tv_order_buy)
    void onClickOrderBuy() {
        // Validation runs before the login check, so a logged-in user creates the order with the
        // qo just filled.
        if (!verificationData()) return;

        if (!UserHelper.isLogin(this)) {
            // The dialog is created lazily and reused; onDestroy unregisters it from EventBus.
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(this);
            }
            userLoginDialog.show();
            return;
        }

        mPresenter.createOrder(qo);
    }

    private boolean verificationData() {
        // Parses the quantity like the plus and minus buttons do: empty or non-digit text counts
        // as 0.
        int value = 0;
        if (!(TextUtils.isEmpty(etValue.getText().toString()))) {
            if (TextUtils.isDigitsOnly(etValue.getText().toString())) {
                value = Integer.parseInt(etValue.getText().toString());
            }
        }

        // A zero quantity only moves focus to the quantity field; no message is shown.
        if (value == 0) {
            etValue.setFocusable(true);
            // 无焦点状态，无法响应点击事件
            etValue.setFocusableInTouchMode(true);
            etValue.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etName.getText().toString())) {
            showMessage(getString(R.string.Please_type_in_your_name));
            return false;
        }

        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            showMessage(getString(R.string.Please_type_your_phone_number));
            return false;
        }

        // Only the length is checked here: at least six characters.
        if (etPhoneNumber.getText().length() < 6) {
            AppUtils.makeText(this, R.string.Please_enter_the_correct_phone_number);
            return false;
        }


        // qo is written only after every check passes, so a failed check leaves the previous
        // attempt's values in place.
        qo.setBuyCount(value);
        qo.setContactMobile(etPhoneNumber.getText().toString());
        qo.setContactName(etName.getText().toString());
        if (smsCountry == null) {
            qo.setMobileArea("86");
        } else {
            qo.setMobileArea(smsCountry.getPhonecode());
        }
        qo.setPayType("1");
        // An empty product id is sent when no product was passed.
        qo.setProductId(recordsBean != null ? recordsBean.getId() : "");

        return true;
    }


    /**
     * 此为事件接收方法
     *
     * @param wxPaySuccessEvent 微信支付成功的事件源对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenHolder wxPaySuccessEvent) {
        // Ignores payment events whose token is missing or differs from the transaction string of
        // this screen's latest request, so the dialog opens only for the request sent from here.
        if(wxPaySuccessEvent.getToken()==null || !wxPaySuccessEvent.getToken().equals(transaction)) return;
        this.wxPaySuccessEvent = wxPaySuccessEvent;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(R.string.Order_paid_successfully_title);

        // set dialog message
        alertDialogBuilder
                .setMessage(R.string.Order_paid_successfully_content)
                .setPositiveButton(R.string.Need_your_authorization_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // orderCreateResult is read when the button is pressed; the user goes to
                        // the detail screen for the created order, and this screen closes.
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("OrderId", orderCreateResult.getOrderId());
                        AppUtils.startActivity(getActivity(), intent);

                        finish();
                        return;
                    }
                })
        ;

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

        // The button exists only once the dialog has been shown, so its text color is set after
        // show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once a matching payment event is stored, the success dialog handles navigation.
        if (wxPaySuccessEvent != null) return;

        // Before an order is created, resuming does nothing; after that, resuming without a
        // payment event goes to the order detail and closes this screen.
        if (orderCreateResult == null) return;

        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("OrderId", orderCreateResult.getOrderId());
        AppUtils.startActivity(getActivity(), intent);

        finish();
    }

    /**
     * Token for the latest payment request, written in updateWxPayInfoBean and compared with
     * incoming TokenHolder tokens.
     */
    private String transaction;

    @Override
    public void updateWxPayInfoBean(WxPayInfoBean wxPayInfoBean) {
        // A null pay info means no payment request is sent.
        if (wxPayInfoBean == null) return;
        PayReq request = new PayReq();
        request.appId = wxPayInfoBean.getAppId();
        request.partnerId = wxPayInfoBean.getPartnerId();
        request.prepayId = wxPayInfoBean.getPrepayId();
        request.packageValue = wxPayInfoBean.getPackageValue();
        request.nonceStr = wxPayInfoBean.getNonceStr();
        request.timeStamp = wxPayInfoBean.getTimeStamp();
        request.sign = wxPayInfoBean.getSign();
        // Each request gets a new value that replaces the previous one, so an event tied to an
        // earlier request no longer matches.
        transaction = String.valueOf(System.currentTimeMillis());
        request.extData = transaction;
        WxApiHolder.api.sendReq(request);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // A null country leaves the previous choice and its label untouched.
        if (smsCountryHolder.getCountry() != null) {
            smsCountry = smsCountryHolder.getCountry();
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent loginStatusEvent) {
        // When the user is no longer logged in, this closes any progress dialog and shows the
        // login dialog; a logged-in status does nothing here.
        if (!UserHelper.isLogin(this)) {
            stopProgressDialog();
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(this);
            }
            userLoginDialog.show();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus would keep delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);

        if (userLoginDialog == null) return;
        userLoginDialog.unregisterEventBus();

    }

    @Override
    public void orderCreateResult(OrderCreateResultVO orderCreateResult) {
        this.orderCreateResult = orderCreateResult;
    }

    @Override
    public Activity getActivity() {
        return SubmitOrdersActivity.this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_submit;
    }


}
