/*
 * Walks the product search screen through a full session against the stub server in a single test.
 * The keyword yields a first page of 10 rows and a total of 11. A next page that fails once is
 * requested again to reach 11 rows. Pull to refresh returns the list to the first page, and
 * tapping the first row starts the detail screen with that row's bean. A reply without data then
 * empties the list and sets the count to 0. The product list route is swapped only inside
 * TestServer.answering blocks.
 */
package com.fenlelix.app.modules.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.ui.activity.HomeSearchActivity;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search against the stub server: a keyword's first page with the total, the next page
 * (asked for again after a failure), pull to refresh, a tapped row opening the product, and a
 * reply without data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Test
    public void keywordSearchPagesRefreshesAndOpensTheProduct() throws Exception {
        TestServer.start();
        ActivityController<HomeSearchActivity> controller = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        HomeSearchActivity screen = controller.get();
        EditText edit = screen.findViewById(R.id.search_edit);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is captured once because the screen keeps the same adapter across searches
        // and refreshes.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        edit.setText("游");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The total label shows 11 while one page holds 10, so exactly one more row is left for
        // the next page.
        TestServer.await(() -> adapter.getData().size() == 10);
        assertEquals("11", ((TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        // a failed next page is asked for again
        TestServer.answering("api/product/list", request -> {
            throw new StubServer.Fail("服务繁忙");
        }, () -> TestServer.await(() -> {
            // Scrolling to the end on each poll triggers load more, and the route fails until the
            // failure toast appears.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return "服务繁忙".equals(ShadowToast.getTextOfLatestToast());
        }));
        // Asked again directly with the normal route restored, the next page brings the single
        // remaining row.
        screen.onLoadMoreRequested();
        TestServer.await(() -> adapter.getData().size() == 11);

        list.scrollToPosition(0);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // The private listener is read so refresh runs as a pull would run it; setRefreshing(true)
        // comes first so the wait also proves the screen switched it off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refresh drops the 11th row and returns to the first 10.
        TestServer.await(() -> adapter.getData().size() == 10 && !swipe.isRefreshing());
        // The holder at position 0 was awaited before the refresh; the click sends the row's bean
        // to the detail screen under the RecordsBean extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", ((RouteDetailsBean) opened.getSerializableExtra("RecordsBean")).getId());

        // a reply without data: no rows
        TestServer.answering("api/product/list", request -> null, () -> {
            // The box still holds the keyword, so this repeats the search with a reply that has no
            // data.
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.await(() -> screen.findViewById(R.id.iv_icon) != null);
        });
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        // Runs what the main looper still has queued before the screen is destroyed.
        ShadowLooper.idleMainLooper();
        controller.destroy();
    }
}
