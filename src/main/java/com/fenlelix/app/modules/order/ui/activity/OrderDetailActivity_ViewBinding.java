/*
 * Wires the order detail screen's views and click handlers into an OrderDetailActivity and undoes
 * that wiring on unbind. The constructor looks up each required view by id in a source view and
 * assigns it to the matching activity field. A missing view or a view of the wrong type fails at
 * once. Five clickable views get debounced listeners that call the matching onClick method on the
 * activity, and those views are also kept in this object's own fields. unbind may run only once;
 * it clears every field and listener set here, so the activity no longer holds the inflated views.
 */
package com.fenlelix.app.modules.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind nulls it and uses that null to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each click-bound view is held here, not only on the activity, because unbind must remove its
   * listener after the activity's fields are already null. The office address logo has no activity
   * field at all.
   */
  private View viewTvToPay;

  private View viewTvDeleteOrder;

  private View viewTvCancelOrder;

  private View viewTvRefundDetails;

  private View viewIvOfficeAddressLogo;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so every id is searched for in the activity's whole
    // view tree and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from source or the view cannot be cast to the requested class. A layout change therefore
    // fails here rather than later as a null field.
    target.tvPayTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_payTimeOut, "field 'tvPayTimeOut'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_Quantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buyCount, "field 'tvBuyCount'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_officeName, "field 'tvOfficeName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_Creation_time, "field 'tvCreationTime'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_Payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_Total_goods, "field 'tvTotalGoods'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QR_code, "field 'ivQRCode'", ImageView.class);
    target.llCheckTicket = Utils.findRequiredViewAsType(source, R.id.ll_Check_ticket, "field 'llCheckTicket'", LinearLayout.class);
    target.viewCheckTicket = Utils.findRequiredViewAsType(source, R.id.view_Check_ticket, "field 'viewCheckTicket'", LinearLayout.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_TermOfValidity, "field 'tvTermOfValidity'", TextView.class);
    // These three are bound as plain View, so any widget type in the layout is accepted for them.
    target.vCheckTicketMask = Utils.findRequiredView(source, R.id.v_Check_ticket_Mask, "field 'vCheckTicketMask'");
    target.llPaymentTime = Utils.findRequiredView(source, R.id.ll_Payment_time, "field 'llPaymentTime'");
    target.llPaymentMethod = Utils.findRequiredView(source, R.id.ll_payment_method, "field 'llPaymentMethod'");
    // One lookup serves both the field cast and the listener. The description names both the field
    // and the method, so a failure reports everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_To_pay, "field 'tvToPay' and method 'onClickToPay'");
    target.tvToPay = Utils.castView(view, R.id.tv_To_pay, "field 'tvToPay'", TextView.class);
    viewTvToPay = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap does not invoke onClickToPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete_order, "field 'tvDeleteOrder' and method 'onClickDeleteOrder'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_Delete_order, "field 'tvDeleteOrder'", TextView.class);
    viewTvDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClickCancelOrder'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Refund_details, "field 'tvRefundDetails' and method 'onClickRefundDetails'");
    target.tvRefundDetails = Utils.castView(view, R.id.tv_Refund_details, "field 'tvRefundDetails'", TextView.class);
    viewTvRefundDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefundDetails();
      }
    });
    // Only a listener is bound here; the activity has no field for this view, so nothing is
    // assigned on the target for it or later nulled.
    view = Utils.findRequiredView(source, R.id.iv_officeAddressLogo, "method 'onClickOfficeAddressLogo'");
    viewIvOfficeAddressLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfficeAddressLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling this.target before clearing anything makes a repeated unbind
    // throw instead of running again on stale views.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTimeOut = null;
    target.tvState = null;
    target.tvProductName = null;
    target.imageView = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvBuyCount = null;
    target.tvOrderCode = null;
    target.tvOfficeName = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvCreationTime = null;
    target.tvPaymentTime = null;
    target.tvPaymentMethod = null;
    target.tvTotalGoods = null;
    target.ivQRCode = null;
    target.llCheckTicket = null;
    target.viewCheckTicket = null;
    target.tvTermOfValidity = null;
    target.vCheckTicketMask = null;
    target.llPaymentTime = null;
    target.llPaymentMethod = null;
    target.tvToPay = null;
    target.tvDeleteOrder = null;
    target.tvCancelOrder = null;
    target.tvRefundDetails = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // activity, and any view that outlived it would otherwise keep it reachable.
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
    viewTvDeleteOrder.setOnClickListener(null);
    viewTvDeleteOrder = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    viewTvRefundDetails.setOnClickListener(null);
    viewTvRefundDetails = null;
    viewIvOfficeAddressLogo.setOnClickListener(null);
    viewIvOfficeAddressLogo = null;
  }
}
