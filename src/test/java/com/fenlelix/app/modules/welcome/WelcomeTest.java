/*
 * Tests the launch flow and the main screen against the stub server. setUp starts the server and
 * replaces RxJava's IO scheduler with trampoline, so requests run on the calling thread; tearDown
 * restores the default schedulers for later tests. main() builds MainActivity and idles the main
 * looper, so every reply has been handled before the assertions run. The tests cover the first-run
 * privacy dialog, a later launch without it, the unread badge, the update prompt that appears only
 * for a higher server version, and leaving the app with a double back press.
 */
package com.fenlelix.app.modules.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.app.modules.welcome.ui.activity.WelcomeActivity;
import com.fenlelix.app.widget.CommonWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch and the main screen against the stub server. Requests run on the calling thread here,
 * so every reply is in once the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Before
    public void setUp() {
        TestServer.start();
        // The swap must happen before any activity is built; otherwise replies would arrive on
        // background threads after the assertions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the UI work that the replies posted, such as the badge update and the update
        // dialog.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeOpensMain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy_agreement).performClick();
        // The privacy link opens the web screen titled 隐私政策 without closing the dialog, so the
        // same dialog is used next.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        // Agreeing starts MainActivity, dismisses the dialog and finishes the welcome screen, as
        // the next three assertions check.
        dialog.findViewById(R.id.agree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunOpensMainAfterTheWaitWithoutDialog() {
        // Running MainActivity up to pause marks the app as opened before, so the WelcomeActivity
        // built below takes the later-run path.
        Robolectric.buildActivity(MainActivity.class).setup().pause(); // onPause stores FIRST_TIME_OPEN_THE_APP
        // Clears the dialogs recorded so far, so the null check below sees only what the welcome
        // screen shows.
        ShadowDialog.reset();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog blocks the way, so the welcome screen finishes on its own after its wait.
        TestServer.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeShowsTheServersUnreadCount() throws Exception {
        // Logs in first so the main screen fetches that user's unread count, which the server
        // gives as 2.
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        TextView badge = main().findViewById(R.id.tv_message_red);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void updatePromptOnlyWhenServerVersionIsHigher() {
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Edits the server's appversions table in place, adding a copy of the first row with
        // appVersionCode 2 and name 1.1.
        JsonArray versions = TestServer.start().table("appversions");
        // The row is deep-copied, so the existing version row stays unchanged.
        JsonObject newer = versions.get(0).getAsJsonObject().deepCopy();
        newer.addProperty("appVersionCode", "2");
        newer.addProperty("appVersionName", "1.1");
        versions.add(newer);
        try {
            main();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            // Removes the added row even when the assertion fails, leaving the table as it was for
            // the other tests.
            versions.remove(newer);
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = main();
        // The first press only shows the toast; the second press finishes the activity.
        pressBack(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(MainActivity activity) {
        // A full press needs both ACTION_DOWN and ACTION_UP, so both events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
