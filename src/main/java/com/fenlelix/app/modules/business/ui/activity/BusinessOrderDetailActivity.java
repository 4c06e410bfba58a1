/*
 * Shows one order's details to a merchant. initData reads the order id from the launching intent
 * under "OrderId" and asks the presenter to load it. The presenter delivers the result to
 * updateOrder, which fills the bound views. Loading callbacks map to the base activity's progress
 * dialog and messages to AppUtils.makeText. initView does nothing, because every field is filled
 * only when data arrives.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenlelix.app.R;
import com.fenlelix.app.a.Constants;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.di.component.DaggerBusinessOrderDetailComponent;
import com.fenlelix.app.modules.business.di.module.BusinessOrderDetailModule;
import com.fenlelix.app.modules.business.entity.BusinessOrderDetailBean;
import com.fenlelix.app.modules.business.presenter.BusinessOrderDetailPresenter;
import com.fenlelix.app.modules.order.constant.OrderStatus;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessOrderDetailActivity extends BaseToolbarActivity<BusinessOrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.imageView)
    RoundedImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_User_name)
    TextView tvUserName;
    @BindView(R.id.tv_User_Account)
    TextView tvUserAccount;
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
    /**
     * This is read once in initData. It is null if the intent carried no "OrderId" extra, and it
     * is passed to the presenter unchanged.
     */
    private String orderId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBusinessOrderDetailComponent //如找不到该类,请注释掉这行代码,点击 Build-->Click Make Project"菜单,等待 apt 编译成功后,解开注释即可
                .builder()
                .appComponent(appComponent)
                .module(new BusinessOrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_order_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("OrderId");
        mPresenter.loadOrderDetail(true,orderId);
    }

    @Override
    public void updateOrder(BusinessOrderDetailBean data) {
        // A null result leaves every view as it was.
        if(data == null){
            return;
        }

        Glide.with(this).load(data.getUserAvatar()).apply(Constants.PLACEHOLDER_HEAD_OPTIONS).into(imageView);
        // The price total fills both the header price and the goods-total row, and the user name
        // likewise fills two views.
        tvPrice.setText(data.getPriceTotal());
        tvName.setText(data.getUserName());
        tvUserName.setText(data.getUserName());
        tvGoods.setText(data.getProductName());
        tvUserAccount.setText(data.getEncryptionMobile());
        tvOrderNumber.setText(data.getOrderId());
        tvCreationTime.setText(data.getCreateDate());
        tvPaymentTime.setText(data.getPayDate());
        // Given a non-empty pay type, "1".endsWith(type) holds only when the type is exactly "1".
        // So "1" shows the WeChat label, "2" shows the Alipay label, and any other value, such as
        // "3", sets empty text. An empty or null type leaves the view untouched.
        if(!TextUtils.isEmpty(data.getPayType())){
            tvPaymentMethod.setText("1".endsWith(data.getPayType())
                    ?getString(R.string.WeChat_payment)
                    : "2".endsWith(data.getPayType())
                    ? getString(R.string.Alipay) : "");
        }
        tvTotalGoods.setText(data.getPriceTotal());

        // Only four statuses map to labels. Any other status leaves tvState with whatever text it
        // already had.
        switch (data.getStatus()){
            case OrderStatus.UNPAID:
                tvState.setText(R.string.Order_status_Unpaid);
                break;
            case OrderStatus.UNUSED:
                tvState.setText(R.string.Order_status_Unused);
                break;
            case OrderStatus.COMPLETED:
                tvState.setText(R.string.Order_status_completed);
                break;
            case OrderStatus.CANCELLED:
                tvState.setText(R.string.Order_status_Cancelled);
                break;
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
