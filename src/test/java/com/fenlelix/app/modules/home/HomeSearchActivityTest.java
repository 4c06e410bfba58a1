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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search against the stub server: a keyword's first page with the total, the next page,
 * pull to refresh, and a tapped row opening the product.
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
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        edit.setText("游");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> adapter.getData().size() == 10);
        assertEquals("11", ((TextView) screen.findViewById(R.id.tv_size)).getText().toString());
        TestServer.await(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 11;
        });

        list.scrollToPosition(0);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.await(() -> adapter.getData().size() == 10 && !swipe.isRefreshing());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", ((RouteDetailsBean) opened.getSerializableExtra("RecordsBean")).getId());
        ShadowLooper.idleMainLooper();
        controller.destroy();
    }
}
