/*
 * Walks the favourites screen for user 1001 through one long scenario: the log-in panel while
 * logged out, the empty list after a log-in whose list reply carries no data, a stored favourite
 * row, removal by long press and a dialog, a reload on FavoriteChangeEvent, and opening a route.
 * The test registers itself with EventBus so any SubscriberExceptionEvent is collected in
 * failures; a subscriber that throws then fails the test instead of only being logged. tearDown
 * unregisters the test and destroys the screens.
 */
package com.fenlelix.app.modules.user;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.event.FavoriteChangeEvent;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.app.modules.user.ui.activity.FavoritesActivity;
import com.fenlelix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites list: the log-in panel when logged out, the list after a log-in (a reply without
 * data shows it empty), the stored favourites page, removing one by long press, reloading on the
 * favourite event, opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Filled by onFailure while the test is registered; it must stay empty.
     */
    private final List<SubscriberExceptionEvent> failures = new ArrayList<>();

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event);
    }

    @After
    public void tearDown() {
        // Unregisters so this instance stops hearing events after the test ends.
        EventBus.getDefault().unregister(this);
        Screens.closeAll();
    }

    @Test
    public void listOpenRemoveAndReload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = TestServer.start();
        // Opened before any log-in, so the not-logged-in panel shows.
        FavoritesActivity loggedOut = Screens.open(FavoritesActivity.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_not_login).getVisibility());

        TestServer.login(app, "13800000001");
        // the log-in reaches the open screen with no subscriber failing; a reply without data
        // shows the empty list
        EventBus.getDefault().register(this);
        // While the block runs, the list route answers with no data, so the screen, already open
        // before the log-in, must show an empty list.
        TestServer.answering("api/favorite/list", request -> null, () -> {
            EventBus.getDefault().post(new LoginStatusEvent());
            // tv_title belongs to the empty-list view, so its appearance means the reply was
            // handled.
            TestServer.await(() -> loggedOut.findViewById(R.id.tv_title) != null);
        });
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(0, failures.size());
        // A second screen opened after log-in gets the server's real list.
        FavoritesActivity activity = Screens.open(FavoritesActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A single child without tv_title is a favourite row rather than the empty-list view.
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) == null);
        // a long press by touch: the press is consumed, so lifting the finger opens no detail
        View row = list.getChildAt(0);
        // Down and up share one down time, and a full second passes between them, longer than a
        // long press needs.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        // No started activity shows the long press consumed the gesture, so lifting the finger
        // opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        TestServer.await(() -> activity.findViewById(R.id.tv_title) != null);
        assertEquals("暂无收藏", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The removal reached the server: user 1001 has no favourite left.
        assertNull(server.findBy("favorites", "userId", "1001"));

        JsonObject favorite = new JsonObject();
        favorite.addProperty("userId", "1001");
        favorite.addProperty("productId", "2");
        // Adds a favourite on the server only; posting FavoriteChangeEvent next is what makes the
        // screen reload.
        server.table("favorites").add(favorite);
        EventBus.getDefault().post(new FavoriteChangeEvent());
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) == null);
        // The reloaded row opens the route's detail screen.
        list.getChildAt(0).performClick();
        assertEquals(RouteDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
