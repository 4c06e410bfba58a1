/*
 * Checks the home tab's product feed against the stub server through the main screen, whose first
 * fragment is HomeFragment. Each test opens the main screen, waits for the list, and then reads
 * rows, the toolbar title or toasts. The feed depends on the area and product types in effect,
 * which come from device data, a saved user filter or the device's position. Paging, refresh and
 * failure paths are driven through the fragment's own callbacks or through the SwipeRefreshLayout
 * listener. Every opened activity is kept in one list so tearDown can destroy them all.
 */
package com.fenlelix.app.modules.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.ui.activity.AreaSelectionActivity;
import com.fenlelix.app.modules.home.ui.fragment.HomeFragment;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab against the stub server: the feed by area and types, paging, the type filter and
 * the area from the device's position.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Every controller this test opened, including the area picker, so tearDown destroys each of
     * them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The most recently opened main screen; the helpers below read their views from it.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Each test needs the stub server up before any screen sends a request.
        TestServer.start();
    }

    /**
     * Runs what the screens still have queued (ButterKnife re-enables clicks that way), then
     * destroys them, so their event subscriptions end with the test.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    /**
     * Builds the activity through setup() and records its controller, so a started screen is
     * always destroyed after the test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Builds an AreaBean from JSON holding only the id and the name; the tests save it as the
     * device's area before a screen is opened.
     */
    static AreaBean area(String id, String name) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"areaName\":\"" + name + "\"}", AreaBean.class);
    }

    /**
     * The main screen, whose first tab is the home tab.
     */
    private HomeFragment open() {
        activity = start(MainActivity.class, null);
        TestServer.await(() -> activity.findViewById(R.id.recyclerView) != null);
        // The fragment is looked up only after the list view exists, so by then the first tab has
        // been attached.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    private BaseQuickAdapter adapter() {
        // Looks the adapter up again on each call, so repeated checks inside await read the
        // current screen's data.
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private void awaitRows(int rows) {
        // Waits until the feed holds exactly rows items; a count that overshoots never matches.
        TestServer.await(() -> adapter().getData().size() == rows);
    }

    @Test
    public void feedShowsTheFirstPageOfAllAreas() {
        open();
        awaitRows(10);
        assertEquals("全部", title());
        assertEquals("西湖一日游", ((RouteDetailsBean) adapter().getData().get(0)).getProductName());
    }

    @Test
    public void areaWithoutProductsShowsTheNoDataView() {
        // With this area saved before opening, the first request is for that area, and the stub
        // has no products for it.
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "KEY_LOCATION_AREA_BEAN", area("120100", "天津"));
        open();
        TestServer.await(() -> activity.findViewById(R.id.iv_icon) != null);
        assertEquals("天津", title());
        assertEquals(0, adapter().getData().size());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        // The stub answers this area id with an error, and the fragment shows the server's message
        // as a toast.
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "KEY_LOCATION_AREA_BEAN", area("999999", "旧地区"));
        open();
        TestServer.await(() -> "地区不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scrollingLoadsTheLastPageAndPullingReloadsTheFirst() throws Exception {
        open();
        awaitRows(10);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The scroll is repeated on every poll because the last row can only be scrolled to after
        // layout, and reaching it is what triggers load more. Here 10 rows plus a last page of 3
        // gives 13.
        TestServer.await(() -> {
            list.scrollToPosition(adapter().getItemCount() - 1);
            return adapter().getData().size() == 13;
        });
        // After the last page, the adapter is expected to add one footer.
        TestServer.await(() -> adapter().getFooterLayoutCount() == 1);
        list.scrollToPosition(0);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Reads the private listener so refresh can be started the same way a pull gesture would
        // start it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the later check that it is off shows the fragment
        // ended it after the reply.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh replaces the 13 rows with the first page of 10.
        awaitRows(10);
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void failedPageIsAskedForAgainAndAPageWithoutDataEmptiesTheFeed() {
        HomeFragment fragment = open();
        awaitRows(10);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // While the block runs, the product list route fails. The scroll repeats until the failure
        // toast shows, so a page request was made and rejected.
        TestServer.answering("api/product/list", request -> {
            throw new StubServer.Fail("服务繁忙");
        }, () -> TestServer.await(() -> {
            list.scrollToPosition(adapter().getItemCount() - 1);
            return "服务繁忙".equals(ShadowToast.getTextOfLatestToast());
        }));
        // With the route answering normally again, the same page is requested once more and the 3
        // missing rows arrive, giving 13.
        fragment.onLoadMoreRequested();
        awaitRows(13);

        // A handler returning null gives a reply without data, so refreshing empties the feed and
        // shows the empty view.
        TestServer.answering("api/product/list", request -> null, () -> {
            fragment.onRefresh();
            TestServer.await(() -> activity.findViewById(R.id.iv_icon) != null);
        });
    }

    @Test
    public void typeFilterReloadsByTheCheckedTypesAndSavesThem() throws Exception {
        // The logged-in user matters because the checked types are saved under that user's id,
        // 1002 below.
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000002");
        HomeFragment fragment = open();
        awaitRows(10);
        activity.findViewById(R.id.tv_screen).performClick();
        // The popup is a private field, so it is read by reflection to reach its checkboxes and
        // confirm button.
        Field field = HomeFragment.class.getDeclaredField("myPopupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(fragment);
        assertTrue(popup.isShowing());
        LinearLayout types = popup.getContentView().findViewById(R.id.ll_types);
        ((CheckBox) types.getChildAt(3)).setChecked(true);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        awaitRows(3);
        // start() hands back the stub server here, and its stored rows are searched for the user's
        // saved types.
        JsonObject saved = TestServer.start().findBy("user_product_types", "userId", "1002");
        assertNotNull(saved);
        assertEquals("4", saved.get("productTypeId").getAsString());
    }

    @Test
    public void positionGivesTheAreaAndTheFeedReloadsForIt() {
        Context app = RuntimeEnvironment.getApplication();
        // With the permission granted and the GPS provider enabled with a last known position, the
        // fragment can resolve the area from that position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.26);
        here.setLongitude(120.16);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeFragment fragment = open();
        TestServer.await(() -> "杭州".equals(title()));
        // The first all-areas page and the area's page are asked for in parallel and the later
        // answer stands, so the feed is refreshed (once a second) until the area's 5 rows stand.
        long[] refreshed = {0};
        TestServer.await(() -> {
            if (System.currentTimeMillis() - refreshed[0] > 1000) {
                refreshed[0] = System.currentTimeMillis();
                fragment.onRefresh();
            }
            return adapter().getData().size() == 5;
        });
        // The resolved area is also written to device data under the same key the other tests
        // preload.
        assertEquals("330100", ((AreaBean) DataHelper.getDeviceData(app, "KEY_LOCATION_AREA_BEAN")).getId());
    }

    @Test
    public void withoutAPositionTheSavedAddressGivesTheAreaOrItsLackIsSaid() throws Exception {
        // No provider or position is set up here, so the area has to come from the user's saved
        // address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open();
        // While logged out there is no saved address, and the screen reports this as a toast.
        TestServer.await(() -> "未登录，没有常用地址".equals(ShadowToast.getTextOfLatestToast()));

        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        // A second main screen is opened and activity now points at it, so title() reads the new
        // screen while the first stays in opened.
        open();
        TestServer.await(() -> "上海".equals(title()));
    }

    /**
     * Waits for the row at position to be laid out before clicking it, because tapping a missing
     * holder would fail.
     */
    private static void tap(RecyclerView list, int position) {
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerFromTheTitleSetsTheFeedArea() {
        open();
        awaitRows(10);
        activity.findViewById(R.id.toolbar_title).performClick();
        // Robolectric records started activities without launching them, so the picker is started
        // here from the captured intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        AreaSelectionActivity picker = start(AreaSelectionActivity.class, next);
        RecyclerView recommended = picker.findViewById(R.id.rv_right);
        TestServer.await(() -> recommended.getAdapter().getItemCount() == 3);
        // The third recommended entry is expected to set the title and leave a 2-row feed.
        tap(recommended, 2);
        assertTrue(picker.isFinishing());
        assertEquals("北京", title());
        awaitRows(2);
    }

    @Test
    public void pickerOffersTheSavedAreaAndAllClearsIt() {
        // The saved area gives a 5-row feed and makes the picker show the location row with that
        // area's name.
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "KEY_LOCATION_AREA_BEAN", area("330100", "杭州"));
        open();
        awaitRows(5);
        AreaSelectionActivity picker = start(AreaSelectionActivity.class, null);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_Location).getVisibility());
        assertEquals("杭州", ((TextView) picker.findViewById(R.id.tv_Location_name)).getText().toString());
        RecyclerView categories = picker.findViewById(R.id.rv_left);
        TestServer.await(() -> categories.getAdapter().getItemCount() == 5);
        TestServer.await(() -> categories.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first category finishes the picker and switches the feed back to all areas,
        // which is the 10-row first page.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("全部", title());
        awaitRows(10);
    }
}
