/*
 * Walks one order detail through its actions with helpers from OrderDetailTest: an unpaid order is
 * created, cancelled and deleted, and the server is checked to no longer have it. A server-held
 * order id is then refunded, and its address opens in a map chooser. Every screen is started
 * through OrderDetailTest.start, so the method run after the test destroys them all.
 */
package com.fenlelix.app.modules.order;

import android.content.Intent;
import android.net.Uri;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenlelix.app.modules.order.OrderDetailTest.open;
import static com.fenlelix.app.modules.order.OrderDetailTest.shown;
import static com.fenlelix.app.modules.order.OrderDetailTest.tap;
import static com.fenlelix.app.modules.order.OrderDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the detail offers per state: cancel an unpaid order, then delete it (the screen closes);
 * refund an unused one; the address in a map app.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActionsTest {

    @After
    public void close() {
        // closeAll works on a static list, so any new instance can clear the screens this test
        // opened.
        new OrderDetailTest().closeAll();
    }

    @Test
    public void cancelDeleteRefundAndMap() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        String orderId = OrderDetailTest.createOrder("1", 1);
        OrderDetailActivity detail = open(orderId);
        tap(detail.findViewById(R.id.tv_cancel_order));
        // Cancelling is asynchronous; the state label changing marks the server's answer.
        TestServer.await(() -> "已取消".equals(text(detail, R.id.tv_state)));
        assertTrue(shown(detail, R.id.tv_Delete_order) && !shown(detail, R.id.tv_To_pay) && !shown(detail, R.id.tv_payTimeOut));
        tap(detail.findViewById(R.id.tv_Delete_order));
        // Deleting finishes the screen.
        TestServer.await(detail::isFinishing);

        // the order is gone from the server
        ShadowToast.reset();
        // Started through start rather than open, because open waits for an order number that a
        // deleted order never fills in.
        OrderDetailTest.start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("OrderId", orderId));
        // The toast was reset above, so any toast now comes from this screen.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        // A server-held order in a refundable state.
        OrderDetailActivity unused = open("8002");
        tap(unused.findViewById(R.id.tv_Refund_details));
        TestServer.await(() -> "已取消".equals(text(unused, R.id.tv_state)));
        // After the refund, both the refund entry and the ticket section are hidden.
        assertTrue(!shown(unused, R.id.tv_Refund_details) && !shown(unused, R.id.ll_Check_ticket));

        tap(unused.findViewById(R.id.iv_officeAddressLogo));
        // The address icon starts a chooser that wraps the map intent, taken out below through
        // EXTRA_INTENT.
        Intent chooser = shadowOf(unused).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent map = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The geo URI is decoded before comparing because its query is percent-encoded.
        assertEquals("geo:0,0?q=杭州市西湖区北山街1号", Uri.decode(map.getDataString()));
    }
}
