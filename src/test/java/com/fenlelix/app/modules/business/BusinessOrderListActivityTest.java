/*
 * Before each test, it logs in the office admin and builds the order list activity. Helpers reach
 * through the pager's fragment pages to get each tab's list and its adapter data. They count
 * matching orders directly in the stub server's orders table, so the expectations follow the seed
 * data. The tests cover paging on the all tab, including a failed next page, a status tab filter,
 * reloading on OrderListRefreshEvent, another user's empty list, opening an order's detail, and a
 * page that comes back after its view was destroyed.
 */
package com.fenlelix.app.modules.business;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.event.OrderListRefreshEvent;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderDetailActivity;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderListActivity;
import com.fenlelix.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Office "1"'s orders by status tab, and one order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessOrderListActivityTest {

    private BusinessOrderListActivity activity;

    /**
     * Rebuilt in setUp, so each test starts with a fresh activity.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000002");
        activity = Robolectric.buildActivity(BusinessOrderListActivity.class).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private RecyclerView list(int tab) {
        // Goes through the tab's page fragment and its view, so that page must already exist with
        // a view.
        return ((FragmentPagerItemAdapter) pager().getAdapter()).getPage(tab).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private List<BusinessOrderListBean> rows(int tab) {
        // The adapter's data list counts loaded rows, not bound views.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<BusinessOrderListBean, ?>) list(tab).getAdapter()).getData();
    }

    /** Office "1"'s orders in the store, of the status or (null) all. */
    private static int stored(String status) {
        // Both officeId and status are compared as strings; a null status counts every order of
        // the office.
        int count = 0;
        for (JsonElement row : TestServer.start().table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if ("1".equals(order.get("officeId").getAsString()) && (status == null || status.equals(order.get("status").getAsString()))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void tabsPageTheOfficeOrdersByStatusAndReloadOnTheirEvent() throws Exception {
        int total = stored(null);
        View allTab = ((SmartTabLayout) activity.findViewById(R.id.viewpager_tab)).getTabAt(0);
        // The all tab's label carries the office's total order count.
        TestServer.await(() -> ("全部（" + total + "）").equals(((TextView) allTab.findViewById(R.id.custom_text)).getText().toString()));
        // The first page holds ten rows.
        TestServer.await(() -> rows(0).size() == 10);
        // a failed next page is asked for again
        TestServer.answering("api/business/order/list", request -> {
            // Throwing Fail makes the stub server reply with a failure carrying this message,
            // which the app shows as a toast; answering restores the route afterwards.
            throw new StubServer.Fail("服务繁忙");
        }, () -> {
            // Scrolling to the last loaded row triggers a load of the next page.
            list(0).scrollToPosition(9);
            TestServer.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        });
        ((BaseQuickAdapter.RequestLoadMoreListener) ((FragmentPagerItemAdapter) pager().getAdapter()).getPage(0)).onLoadMoreRequested();
        TestServer.await(() -> rows(0).size() == total);

        // false switches pages without animation; tab 1 lists status "3".
        pager().setCurrentItem(1, false);
        TestServer.await(() -> rows(1).size() == stored("3"));
        for (BusinessOrderListBean row : rows(1)) {
            assertEquals("3", row.getStatus());
        }

        // order 9009 is written off elsewhere: the event reloads the unused tab
        TestServer.start().findBy("orders", "orderId", "9009").addProperty("status", "4");
        EventBus.getDefault().post(new OrderListRefreshEvent());
        // Both sides are counted after the change, so the reloaded tab must match the store's new
        // count.
        TestServer.await(() -> rows(1).size() == stored("3"));

        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        activity = Robolectric.buildActivity(BusinessOrderListActivity.class).setup().get();
        String empty = activity.getString(R.string.all_order_empty_title);
        // The empty title comes from the empty view placed in the list.
        TestServer.await(() -> list(0).findViewById(R.id.tv_title) != null
                && empty.equals(((TextView) list(0).findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void rowOpensTheOrderDetail() {
        TestServer.await(() -> list(0).getChildCount() > 0);
        list(0).getChildAt(0).performClick();
        // The row click starts the detail with an OrderId extra, and the order is looked up by
        // that extra, so the checks follow whichever row came first.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        JsonObject order = TestServer.start().findBy("orders", "orderId", intent.getStringExtra("OrderId"));

        // The detail is built from the same intent that the click produced.
        BusinessOrderDetailActivity detail = Robolectric.buildActivity(BusinessOrderDetailActivity.class, intent).setup().get();
        TextView goods = detail.findViewById(R.id.tv_goods);
        TestServer.await(() -> order.get("productName").getAsString().equals(goods.getText().toString()));
        assertEquals(order.get("orderId").getAsString(), ((TextView) detail.findViewById(R.id.tv_Order_number)).getText().toString());
        // The buyer is found in the users table by the order's userId.
        JsonObject buyer = TestServer.start().findBy("users", "userId", order.get("userId").getAsString());
        assertEquals(buyer.get("nickName").getAsString(), ((TextView) detail.findViewById(R.id.tv_User_name)).getText().toString());
    }

    @Test
    public void tabPageComesBackAfterItsViewWasDropped() {
        TestServer.await(() -> rows(0).size() > 0);
        // With the pager's default off-screen limit of one, tab 0 is out of range from tab 2 and
        // its page view is destroyed.
        pager().setCurrentItem(2, false);
        // Runs the pager's fragment transaction.
        ShadowLooper.idleMainLooper();
        pager().setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // rows(0) needs the page view to exist again, so this only passes once the page is rebuilt
        // and refilled.
        TestServer.await(() -> rows(0).size() > 0);
    }
}
