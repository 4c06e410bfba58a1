/*
 * One test covers the order list screen: it seeds eleven unpaid orders, one back-dated past its
 * time to pay, then checks the six tabs, paging and refresh in the first tab, a status filter, and
 * opening an order from a row. rows reads the data held by a page fragment's RecyclerView adapter.
 * The list screen is started through OrderDetailTest.start, so the method run after the test
 * destroys it.
 */
package com.fenlelix.app.modules.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;
import com.fenlelix.app.modules.order.ui.activity.OrderListActivity;
import com.fenlelix.app.modules.order.ui.fragment.OrderListFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders: six status tabs, each paging its orders (load more, pull to refresh); a row opens
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @SuppressWarnings("unchecked")
    private static List<OrderListBean> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Reads the adapter's data, not the bound views, so rows off screen count too.
        return ((BaseQuickAdapter<OrderListBean, ?>) list.getAdapter()).getData();
    }

    @After
    public void close() {
        // Destroys the list screen and any other screen started through OrderDetailTest.start.
        new OrderDetailTest().closeAll();
    }

    @Test
    public void tabsPageRefreshAndOpenAnOrder() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        String late = OrderDetailTest.createOrder("1", 1);
        // Moves the first order's creation time 31 minutes back in the stub server's table, in the
        // same date format; that is past the 30:00 countdown an unpaid order starts with.
        TestServer.start().findBy("orders", "orderId", late).addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31))));
        // Ten more give at least 11 orders, one more than the page size of 10, so a second page
        // exists.
        for (int i = 0; i < 10; i++) {
            OrderDetailTest.createOrder("1", 1);
        }
        OrderListActivity activity = OrderDetailTest.start(OrderListActivity.class, null).get();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) pager.getAdapter();
        // Six tabs; index 5 is the expired tab.
        assertEquals(6, tabs.getCount());
        assertEquals("已过期", tabs.getPageTitle(5));

        // "all": a first page of 10, the next page when the last row comes into view
        Fragment all = tabs.getPage(0);
        TestServer.await(() -> rows(all).size() == 10);
        ((RecyclerView) all.getView().findViewById(R.id.recyclerView)).scrollToPosition(9);
        // Scrolling to row 9, the last of the first page, triggers load more, so the count passes
        // 10.
        TestServer.await(() -> rows(all).size() > 10);
        // an unpaid order past its time to pay reads expired on "all" too
        assertEquals("0", rows(all).stream().filter(row -> late.equals(row.getOrderId())).findFirst().get().getStatus());
        ((OrderListFragment) all).onRefresh();
        // Refresh drops later pages and reloads the first, so the count returns to 10.
        TestServer.await(() -> rows(all).size() == 10);

        // a status tab lists only its own orders
        pager.setCurrentItem(4);
        // The pager creates page 4 only when it is reached, so it may be null at first.
        TestServer.await(() -> tabs.getPage(4) != null && !rows(tabs.getPage(4)).isEmpty());
        for (OrderListBean row : rows(tabs.getPage(4))) {
            // Every row on tab 4 must carry status 5.
            assertEquals("5", row.getStatus());
        }

        // back from the far tabs (no smooth scroll: its end never comes here), "all" gets a new
        // view and the app stays open
        pager.setCurrentItem(5, false);
        // Waits until the far tab has built its view, so the first tab's view has been released by
        // the pager.
        TestServer.await(() -> tabs.getPage(5) != null && tabs.getPage(5).getView() != null);
        pager.setCurrentItem(0, false);
        // The same fragment object is reused; only its view is new.
        TestServer.await(() -> all.getView() != null && !rows(all).isEmpty());
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        // A row's view holder exists only once the RecyclerView lays it out after the scroll.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The newest order is unpaid and shows first.
        assertEquals("待付款", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state)).getText().toString());
        OrderDetailTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the tapped row's order id.
        assertEquals(rows(all).get(0).getOrderId(), next.getStringExtra("OrderId"));
        assertTrue(rows(all).get(0).getOrderNo() != null);
    }
}
