/*
 * Binds BusinessOrderDetailActivity's twelve view fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. Every lookup is required and typed, so a missing
 * id or a view of the wrong class fails at bind time, and the error message names the field.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, which uses null to detect a second call.
     */
    private BusinessOrderDetailActivity target;

    @UiThread
    public BusinessOrderDetailActivity_ViewBinding(BusinessOrderDetailActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessOrderDetailActivity_ViewBinding(BusinessOrderDetailActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_User_name, "field 'tvUserName'", TextView.class);
        target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_User_Account, "field 'tvUserAccount'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_Creation_time, "field 'tvCreationTime'", TextView.class);
        target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_Payment_time, "field 'tvPaymentTime'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_Total_goods, "field 'tvTotalGoods'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessOrderDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so after this point the binding holds no
        // reference to the activity.
        this.target = null;

        target.imageView = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvState = null;
        target.tvGoods = null;
        target.tvUserName = null;
        target.tvUserAccount = null;
        target.tvOrderNumber = null;
        target.tvCreationTime = null;
        target.tvPaymentTime = null;
        target.tvPaymentMethod = null;
        target.tvTotalGoods = null;
    }
}
