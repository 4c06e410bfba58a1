/*
 * Drives the order form that "buy now" opens, from a product built out of JSON. Before each test
 * the WeChat API is replaced by a dynamic proxy that records every sendReq PayReq in sent and
 * never answers. The first test covers quantity and total, the form checks, the log-in dialog, the
 * country picker and creation on the server. The second feeds pay responses to WXPayEntryActivity
 * by hand, has the server's pay notification posted, and covers the path where WeChat never
 * answers. Screens are started through OrderDetailTest.start and destroyed after each test.
 */
package com.fenlelix.app.modules.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;
import com.fenlelix.app.modules.order.ui.activity.SubmitOrdersActivity;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;
import com.fenlelix.app.wxapi.WXPayEntryActivity;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.fenlelix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.fenlelix.app.modules.order.OrderDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order form from "buy now": quantity and total, the checks, log-in, the country code, the
 * order made on the server; then WeChat pay, which never answers here.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrdersTest {

    private ActivityController<SubmitOrdersActivity> form() {
        // Product 1 priced at 128, the unit price used by every total below.
        ProductDetailsBean product = new Gson().fromJson("{\"id\":\"1\",\"productName\":\"西湖一日游\",\"price\":\"128\","
                + "\"brandName\":\"杭州旅行社\"}", ProductDetailsBean.class);
        return OrderDetailTest.start(SubmitOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubmitOrdersActivity.class).putExtra("ProductDetailsBean", product));
    }

    private static String text(SubmitOrdersActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static JsonObject lastOrder() {
        // Relies on the newest order being last in the stub server's orders table; on an empty
        // table the index -1 would throw.
        JsonArray orders = TestServer.start().table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * JUnit makes a new instance for each test, so this starts empty in every test.
     */
    private final List<PayReq> sent = new ArrayList<>();

    /**
     * WeChat is absent: its API takes the request and nothing ever answers.
     */
    @Before
    public void recordPayRequests() {
        // The proxy answers every IWXAPI method: boolean methods get false and all others get
        // null.
        WxApiHolder.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // The argument is cast to PayReq, so any other request type sent through
                    // sendReq would fail the test.
                    if (method.getName().equals("sendReq")) sent.add((PayReq) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    @After
    public void close() {
        new OrderDetailTest().closeAll();
    }

    @Test
    public void quantityChecksLogInCountryAndCreate() throws Exception {
        // The server starts with no one logged in, so the buy tap later takes the log-in path.
        TestServer.start();
        SubmitOrdersActivity form = form().get();
        assertEquals("¥128", text(form, R.id.tv_price));
        tap(form.findViewById(R.id.iv_add));
        // One tap on add makes the quantity 2: 2 × 128 = 256, shown with two decimals.
        assertEquals("¥256.00", text(form, R.id.tv_Total_price));
        tap(form.findViewById(R.id.iv_minus));
        tap(form.findViewById(R.id.iv_minus));
        // Two taps on minus from 2 reach 0; the quantity is not held at 1.
        assertEquals("0", text(form, R.id.et_value));
        ((EditText) form.findViewById(R.id.et_value)).setText("3");
        // The total follows typed text too: 3 × 128 = 384.
        assertEquals("¥384.00", text(form, R.id.tv_Total_price));

        tap(form.findViewById(R.id.tv_order_buy));
        // With every field empty, the name check fails first.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("小林");
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("12345");
        tap(form.findViewById(R.id.tv_order_buy));
        // A five-digit number fails the phone check.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800000001");
        // With the fields valid, a logged-out user gets the log-in dialog rather than a new order.
        tap(form.findViewById(R.id.tv_order_buy));
        // logged out: the log-in dialog opens with its privacy step
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.agree));

        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        // A fresh form after log-in already holds the contact fields.
        SubmitOrdersActivity again = form().get();
        assertEquals("小林", text(again, R.id.et_name));
        assertEquals("13800000001", text(again, R.id.et_phone_number));
        tap(again.findViewById(R.id.tv_sms_country));
        PhoneSmsCountryActivity countries = OrderDetailTest.start(PhoneSmsCountryActivity.class,
                shadowOf(again).getNextStartedActivity()).get();
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(last) != null);
        // Taps the last country in the list, once its row has been laid out.
        tap(list.findViewHolderForAdapterPosition(last).itemView);
        // The chosen code is shown with a plus sign and a trailing space.
        assertEquals("+886 ", text(again, R.id.tv_sms_country));

        ((EditText) again.findViewById(R.id.et_value)).setText("2");
        // Counted before the tap, so exactly one new order is expected.
        int before = TestServer.start().table("orders").size();
        tap(again.findViewById(R.id.tv_order_buy));
        // created, then its WeChat pre-order made
        TestServer.await(() -> TestServer.start().table("orders").size() == before + 1 && sent.size() == 1);
        JsonObject order = lastOrder();
        assertEquals("1", order.get("status").getAsString());
        // The stored area code has neither the plus sign nor the space.
        assertEquals("886", order.get("mobileArea").getAsString());
        // Quantity 2 × 128 = 256.
        assertEquals(256.0, order.get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void payAnswersOnlyTheMatchingSuccess() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        SubmitOrdersActivity form = form().get();
        // The contact fields are filled on a form opened after log-in, so this tap goes straight
        // to creation.
        tap(form.findViewById(R.id.tv_order_buy));
        TestServer.await(() -> sent.size() == 1);
        JsonObject order = lastOrder();
        // The pay request carries the prepay id the server stored for the order.
        assertEquals(order.get("prepayId").getAsString(), sent.get(0).prepayId);
        assertEquals("1", order.get("status").getAsString());

        // Started with no intent; its responses are handed in directly below.
        WXPayEntryActivity entry = OrderDetailTest.start(WXPayEntryActivity.class, null).get();
        // A success code with another request's extData does not count.
        entry.onResp(pay(0, "another request"));
        // -2 is the SDK's user-cancel code; even with the matching extData it shows no dialog.
        entry.onResp(pay(-2, sent.get(0).extData));
        TestServer.await(() -> true);
        // Neither response above opened a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Only success together with the matching extData opens the dialog.
        entry.onResp(pay(0, sent.get(0).extData));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsString(), detail.getStringExtra("OrderId"));
        // Confirming opens the order detail and finishes both the form and the pay entry screen.
        assertTrue(form.isFinishing() && entry.isFinishing());
        // WeChat Pay's server tells the app's server: the order is paid, with a ticket to use
        TestServer.post("api/wx/pay/notify", "{\"out_trade_no\":\"" + order.get("orderNo").getAsString() + "\",\"result_code\":\"SUCCESS\"}");
        OrderDetailActivity paid = OrderDetailTest.open(order.get("orderId").getAsString());
        assertEquals("待使用", OrderDetailTest.text(paid, R.id.tv_state));
        // The ticket code is the order number with a TK prefix.
        assertEquals("TK" + order.get("orderNo").getAsString(), OrderDetailTest.text(paid, R.id.tv_orderCode));

        // no answer from WeChat: back on the form, the order's detail opens; it can be paid from there
        ActivityController<SubmitOrdersActivity> unanswered = form();
        tap(unanswered.get().findViewById(R.id.tv_order_buy));
        TestServer.await(() -> sent.size() == 2);
        // Pausing and resuming acts as a return from WeChat with no answer; the form then opens
        // the last order's detail and finishes.
        unanswered.pause().resume();
        detail = shadowOf(unanswered.get()).getNextStartedActivity();
        assertEquals(lastOrder().get("orderId").getAsString(), detail.getStringExtra("OrderId"));
        assertTrue(unanswered.get().isFinishing());
        OrderDetailActivity unpaid = OrderDetailTest.open(lastOrder().get("orderId").getAsString());
        tap(unpaid.findViewById(R.id.tv_To_pay));
        // Paying from the detail sends a third request.
        TestServer.await(() -> sent.size() == 3);
    }

    /**
     * Builds the response WeChat would hand to the entry screen: errCode for the result and
     * extData to match it to a request.
     */
    private static PayResp pay(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        return resp;
    }
}
