/*
 * Logs in as the seeded office admin and opens the finance screen. It waits for the February 2024
 * row, then checks its order count and income text. It pulls to refresh and waits for the spinner
 * to stop. Finally it logs in as a user without orders and expects the empty view.
 */
package com.fenlelix.app.modules.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.business.ui.activity.BusinessFinanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The office's income by month.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFinanceActivityTest {

    /** The bound row of the month, or null. */
    private static View row(RecyclerView list, String month) {
        // Only searches bound children, so a month scrolled off screen counts as absent; callers
        // poll through await.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_yearMonth);
            // Other children, such as the empty view, have no tv_yearMonth.
            if (text != null && month.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void monthlyIncomeRefreshesAndAnOfficeWithoutOrdersShowsTheEmptyView() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000002");
        BusinessFinanceActivity activity = Robolectric.buildActivity(BusinessFinanceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> row(list, "2024-02") != null);
        // The expected texts follow the stub server's seeded orders for that month.
        assertEquals("2", ((TextView) row(list, "2024-02").findViewById(R.id.tv_number_of_orders)).getText().toString());
        assertEquals("¥ 1248.00", ((TextView) row(list, "2024-02").findViewById(R.id.tv_actual_income)).getText().toString());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // Turning the spinner on first lets the wait see it go off once the refresh reply is
        // handled.
        refresh.setRefreshing(true);
        activity.onRefresh();
        TestServer.await(() -> !refresh.isRefreshing());

        // Logging in replaces the stored user, so the new activity loads that user's data.
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        RecyclerView empty = Robolectric.buildActivity(BusinessFinanceActivity.class).setup().get().findViewById(R.id.recyclerView);
        // The presence of iv_icon in the list shows that the empty layout was used.
        TestServer.await(() -> empty.findViewById(R.id.iv_icon) != null);
    }
}
