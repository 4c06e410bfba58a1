/*
 * Tests the order detail screen and holds helpers that the other order tests share. start records
 * each controller in the static OPENED list, and closeAll, run after each test of every class that
 * calls it, pauses, stops and destroys them. open starts a detail for an order id and waits until
 * its order number shows; text, shown and tap read and drive its views. createOrder makes an order
 * through the app's own Retrofit OrderApi, blocking until the server answers.
 */
package com.fenlelix.app.modules.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelix.app.App;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.order.api.OrderApi;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * An order's detail: a paid one with its ticket and payment rows, an unpaid one with its time
 * to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * A new unpaid order of the logged-in user, made through the app's own OrderApi.
     */
    static String createOrder(String productId, int count) {
        // Contact, mobile area and pay type are fixed; only product and count vary.
        OrderCreateQo qo = new OrderCreateQo();
        qo.setProductId(productId);
        qo.setBuyCount(count);
        qo.setContactName("小林");
        qo.setContactMobile("13800000001");
        qo.setMobileArea("86");
        qo.setPayType("1");
        // blockingFirst holds the test thread until the first response arrives; the id it returns
        // is the one open expects.
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(OrderApi.class).createOrder(qo).blockingFirst().getData().getOrderId();
    }

    /**
     * Static so that helpers called from other test classes, and closeAll run from them, share one
     * list.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Starts a screen; closeAll destroys it after the test, so it leaves no subscription or
     * request behind.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs the screen up to resumed, so the caller can read its views at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            // Pause, stop, destroy in lifecycle order, as when a screen is left and finished.
            controller.pause().stop().destroy();
        }
        // Cleared so the next test does not destroy the same controllers again.
        OPENED.clear();
    }

    /**
     * A tap, then the main looper runs: ButterKnife's debounced clicks are re-enabled by a
     * posted task, which a later test would otherwise miss.
     */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static OrderDetailActivity open(String orderId) {
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("OrderId", orderId)).get();
        // The order number is filled from the server's answer, so non-empty text marks a loaded
        // detail.
        TestServer.await(() -> text(detail, R.id.tv_Order_number).length() > 0);
        return detail;
    }

    static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    static boolean shown(OrderDetailActivity detail, int id) {
        // Only VISIBLE counts; both INVISIBLE and GONE give false.
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void paidAndUnpaidOrders() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        // A server-held paid order with a ticket.
        OrderDetailActivity paid = open("8001");
        assertEquals("待使用", text(paid, R.id.tv_state));
        assertEquals("TK8001", text(paid, R.id.tv_orderCode));
        assertEquals("¥256.0", text(paid, R.id.tv_Total_goods));
        assertEquals("微信支付", text(paid, R.id.tv_payment_method));
        // The QR image is set from the ticket code, so a drawable must exist.
        assertNotNull(((ImageView) paid.findViewById(R.id.iv_QR_code)).getDrawable());
        assertTrue(shown(paid, R.id.ll_Check_ticket) && shown(paid, R.id.ll_Payment_time) && shown(paid, R.id.tv_Refund_details));
        assertTrue(!shown(paid, R.id.v_Check_ticket_Mask) && !shown(paid, R.id.tv_To_pay) && !shown(paid, R.id.tv_payTimeOut));

        // A fresh unpaid order: product 3, quantity 3.
        OrderDetailActivity unpaid = open(createOrder("3", 3));
        assertEquals("待付款", text(unpaid, R.id.tv_state));
        assertEquals("¥295.50", text(unpaid, R.id.tv_Total_goods));
        // The countdown starts at 30:00 and may already have ticked when read; for example, read 1
        // second after creation it shows 29:59, which starts with 29:.
        assertTrue(text(unpaid, R.id.tv_payTimeOut).startsWith("剩余支付时间 29:") || text(unpaid, R.id.tv_payTimeOut).equals("剩余支付时间 30:00"));
        assertTrue(shown(unpaid, R.id.tv_To_pay) && shown(unpaid, R.id.tv_cancel_order));
        // Unpaid orders hide the ticket, payment time and payment method sections.
        assertTrue(!shown(unpaid, R.id.ll_Check_ticket) && !shown(unpaid, R.id.ll_Payment_time) && !shown(unpaid, R.id.ll_payment_method));
    }
}
