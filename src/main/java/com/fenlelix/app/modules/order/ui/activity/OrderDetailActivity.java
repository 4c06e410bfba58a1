/*
 * Shows one order and drives its actions through OrderDetailPresenter. initData loads the order,
 * and updateOrderDetail fills the views and uses the status to pick the buttons, ticket block and
 * countdown. Each button calls the presenter with the same orderId. WeChat pay goes out from
 * updateWxPayInfoBean and comes back as an EventBus event, which reloads the order only when its
 * token matches the request just sent. An accepted cancel, refund or delete posts a list refresh
 * event; delete also closes the screen, while the others reload. The EventBus registration and the
 * countdown timer are both released in onDestroy.
 */
package com.fenlelix.app.modules.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlelix.app.R;
import com.fenlelix.app.b.TokenHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.event.OrderListRefreshEvent;
import com.fenlelix.app.modules.order.constant.OrderStatus;
import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.di.component.DaggerOrderDetailComponent;
import com.fenlelix.app.modules.order.di.module.OrderDetailModule;
import com.fenlelix.app.modules.order.entity.OrderDetailBean;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.presenter.OrderDetailPresenter;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * One order of the user, from the "OrderId" extra: its state, product, contact, ticket code with
 * its QR code, venue and times, and what can be done in that state (pay, cancel, refund,
 * delete).
 */
public class OrderDetailActivity extends BaseToolbarActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.tv_payTimeOut)
    TextView tvPayTimeOut;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.imageView)
    RoundedImageView imageView;
    @BindView(R.id.tv_Quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_buyCount)
    TextView tvBuyCount;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_officeName)
    TextView tvOfficeName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_Order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_Payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_Total_goods)
    TextView tvTotalGoods;
    @BindView(R.id.iv_QR_code)
    ImageView ivQRCode;
    @BindView(R.id.ll_Check_ticket)
    LinearLayout llCheckTicket;
    @BindView(R.id.view_Check_ticket)
    LinearLayout viewCheckTicket;
    @BindView(R.id.tv_TermOfValidity)
    TextView tvTermOfValidity;
    @BindView(R.id.v_Check_ticket_Mask)
    View vCheckTicketMask;
    @BindView(R.id.ll_Payment_time)
    View llPaymentTime;
    @BindView(R.id.ll_payment_method)
    View llPaymentMethod;
    @BindView(R.id.tv_To_pay)
    TextView tvToPay;
    @BindView(R.id.tv_Delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_Refund_details)
    TextView tvRefundDetails;

    /**
     * Read once in initView and passed as is to every load and action.
     */
    private String orderId;
    /**
     * Null until the first detail arrives; the map button does nothing until then.
     */
    private OrderDetailBean orderDetail;
    /**
     * At most one timer runs, because each restart cancels the previous one.
     */
    private CountDownTimer payTimer;
    /**
     * The extData of the latest pay request; only a success carrying it reloads the order.
     */
    private String transaction;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's graph with the activity as the view through OrderDetailModule and
        // injects mPresenter, which initData and the click handlers use.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; this registration is what lets
        // onMessageEvent receive pay results.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void updateOrderDetail(OrderDetailBean order) {
        orderDetail = order;
        String status = order.getStatus();
        // nameOf gives a string resource id, and 0 means no label, which leaves the state text
        // blank.
        int state = OrderStatus.nameOf(status);
        tvState.setText(state == 0 ? "" : getString(state));
        Glide.with(this).load(order.getCoverImg()).into(imageView);
        tvProductName.setText(order.getProductName());
        tvQuantity.setText("x" + order.getCount());
        tvPrice.setText(getString(R.string.currency_symbol) + order.getPrice());
        tvName.setText(order.getContactName());
        tvPhoneNumber.setText(order.getContactMobile());
        tvBuyCount.setText(String.valueOf(order.getCount()));
        tvOrderCode.setText(order.getTicketCode());
        tvOfficeName.setText(order.getOfficeName());
        tvAddress.setText(order.getAddress());
        tvOrderNumber.setText(order.getOrderNo());
        tvCreationTime.setText(order.getCreateTime());
        tvPaymentTime.setText(order.getPayTime());
        // Example: payType "1" shows the WeChat label, while any other value, say "2", is shown as
        // the raw text.
        tvPaymentMethod.setText("1".equals(order.getPayType()) ? getString(R.string.order_pay_type_wechat) : order.getPayType());
        tvTotalGoods.setText(getString(R.string.currency_symbol) + order.getTotalPrice());
        // An empty term leaves the line blank instead of formatting the template with nothing.
        tvTermOfValidity.setText(TextUtils.isEmpty(order.getTermOfValidity()) ? "" : getString(R.string.order_term_of_validity, order.getTermOfValidity()));

        // A non-empty payTime counts as paid here, regardless of the status.
        boolean paid = !TextUtils.isEmpty(order.getPayTime());
        llPaymentTime.setVisibility(paid ? View.VISIBLE : View.GONE);
        llPaymentMethod.setVisibility(paid ? View.VISIBLE : View.GONE);
        // The ticket shows once paid; a used one is veiled.
        boolean ticket = OrderStatus.UNUSED.equals(status) || OrderStatus.COMPLETED.equals(status);
        // Needs both a ticket-bearing status and a ticket code; if either is missing, the block is
        // hidden.
        llCheckTicket.setVisibility(ticket && !TextUtils.isEmpty(order.getTicketCode()) ? View.VISIBLE : View.GONE);
        if (llCheckTicket.getVisibility() == View.VISIBLE) {
            // Encoded only when the block is visible, at 160 dp converted to pixels, so a hidden
            // ticket costs no QR work.
            ivQRCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(order.getTicketCode(), AppUtils.dip2px(this, 160)));
        }
        vCheckTicketMask.setVisibility(OrderStatus.COMPLETED.equals(status) ? View.VISIBLE : View.GONE);

        // Button sets by status: unpaid gets pay and cancel, UNUSED gets refund, and every other
        // status, including unknown ones, gets delete.
        boolean unpaid = OrderStatus.UNPAID.equals(status);
        tvToPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tvCancelOrder.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tvRefundDetails.setVisibility(OrderStatus.UNUSED.equals(status) ? View.VISIBLE : View.GONE);
        tvDeleteOrder.setVisibility(!unpaid && !OrderStatus.UNUSED.equals(status) ? View.VISIBLE : View.GONE);
        // Passing 0 for any order that is not unpaid cancels a running countdown and hides it, so
        // the clock stops once a reload shows another status.
        startPayTimer(unpaid ? order.getPayTimeOut() : 0);
    }

    /**
     * Counts the time left to pay down each second; when it runs out the order is reloaded (the
     * server has expired it by then).
     */
    private void startPayTimer(long seconds) {
        // Cancelling first keeps repeated reloads from stacking timers, each of which would reload
        // the order when it finished.
        if (payTimer != null) {
            payTimer.cancel();
        }
        tvPayTimeOut.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        if (seconds <= 0) {
            return;
        }
        payTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                // Example: 125000 ms left gives 125 s, shown as 2 minutes and 5 seconds.
                tvPayTimeOut.setText(getString(R.string.order_pay_time_out, left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                mPresenter.loadOrderDetail(orderId);
            }
        }.start();
    }

    @OnClick(R.id.tv_To_pay)
    void onClickToPay() {
        // The pay info comes back through updateWxPayInfoBean.
        mPresenter.payOrder(orderId);
    }

    @OnClick(R.id.tv_Delete_order)
    void onClickDeleteOrder() {
        // Delete, cancel and refund each end in orderChanged when the server accepts them.
        mPresenter.deleteOrder(orderId);
    }

    @OnClick(R.id.tv_cancel_order)
    void onClickCancelOrder() {
        mPresenter.cancelOrder(orderId);
    }

    @OnClick(R.id.tv_Refund_details)
    void onClickRefundDetails() {
        mPresenter.refundOrder(orderId);
    }

    /**
     * Shows the venue's address in a map app the user picks.
     */
    @OnClick(R.id.iv_officeAddressLogo)
    void onClickOfficeAddressLogo() {
        // Nothing happens before the detail loads or when the order has no address.
        if (orderDetail == null || TextUtils.isEmpty(orderDetail.getAddress())) return;
        // The address is encoded into a geo query with 0,0 coordinates, so the map app searches by
        // the text; the chooser takes the venue name as its title.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(orderDetail.getAddress())));
        startActivity(Intent.createChooser(intent, orderDetail.getOfficeName()));
    }

    @Override
    public void updateWxPayInfoBean(WxPayInfoBean wxPayInfoBean) {
        // A reply without pay info sends nothing and leaves transaction as it was.
        if (wxPayInfoBean == null) return;
        PayReq request = new PayReq();
        request.appId = wxPayInfoBean.getAppId();
        request.partnerId = wxPayInfoBean.getPartnerId();
        request.prepayId = wxPayInfoBean.getPrepayId();
        request.packageValue = wxPayInfoBean.getPackageValue();
        request.nonceStr = wxPayInfoBean.getNonceStr();
        request.timeStamp = wxPayInfoBean.getTimeStamp();
        request.sign = wxPayInfoBean.getSign();
        // A fresh value for each request, so a success event for an earlier request no longer
        // matches.
        transaction = String.valueOf(System.currentTimeMillis());
        request.extData = transaction;
        // Sent through the shared WeChat API object in WxApiHolder; the result arrives later as a
        // TokenHolder event, not as a return value.
        WxApiHolder.api.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenHolder wxPaySuccessEvent) {
        // Only a token equal to the latest request reloads; before any pay request transaction is
        // null, so every event is ignored.
        if (wxPaySuccessEvent.getToken() != null && wxPaySuccessEvent.getToken().equals(transaction)) {
            mPresenter.loadOrderDetail(orderId);
        }
    }

    @Override
    public void orderChanged(boolean deleted) {
        // Posted for every accepted change so any order list listening for it can refresh.
        EventBus.getDefault().post(new OrderListRefreshEvent());
        if (deleted) {
            finish();
        } else {
            mPresenter.loadOrderDetail(orderId);
        }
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
     * Returns this screen for the presenters, which hand it to OrderObserver for its error toasts.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering to a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Cancelling keeps onFinish from asking the presenter to reload after the screen is gone.
        if (payTimer != null) {
            payTimer.cancel();
        }
    }
}
