/*
 * Drives the IM message fragment under Robolectric through its log-in states, either in a bare
 * AppCompatActivity built by open or through MainActivity's message tab. Each test starts the stub
 * server and logs the NIM SDK out before it runs, so no test begins with an IM session opened by
 * an earlier one. App log-in is set through TestServer.login or stored preferences, and changes
 * are announced by posting LoginSuccessEvent or LogoutEvent on the default EventBus. The tests
 * then check the NIM status, which panel is visible and how many RecentContactsFragment children
 * the fragment holds.
 */
package com.fenlelix.app.modules.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.event.LoginSuccessEvent;
import com.fenlelix.app.event.LogoutEvent;
import com.fenlelix.app.modules.message.ui.fragment.IMMessageFragment;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Message tab: IM log-in through the app's server and the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMessageFragmentTest {

    /**
     * Application context used for string resources and for the preferences that hold the app's
     * log-in state.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by open; stays null in tests that build their own activity, so only tests that call
     * open may use it.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        TestServer.start();
        // The SDK's status is read through a static call, so it is reset here rather than trusted
        // to be UNLOGIN.
        NIMClient.getService(AuthService.class).logout();
    }

    private IMMessageFragment open() {
        // setup() takes the host through create, start and resume, so the fragment added below
        // goes straight to its resumed state.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IMMessageFragment fragment = new IMMessageFragment();
        // commitNow adds the fragment synchronously, so its view exists when open returns and
        // callers can use view at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View view(IMMessageFragment fragment, int id) {
        // getView is null before the view is created and after it is destroyed, so this is only
        // called on an attached fragment.
        return fragment.getView().findViewById(id);
    }

    /**
     * Counts the conversation lists among the fragment's children; tests expect 1 after an IM
     * log-in and 0 without one, so a second list added on re-login would show up as 2.
     */
    private static int lists(IMMessageFragment fragment) {
        int count = 0;
        for (Object child : fragment.getChildFragmentManager().getFragments()) {
            // For example, children [RecentContactsFragment, some other fragment] add 1 + 0,
            // giving 1.
            count += child instanceof RecentContactsFragment ? 1 : 0;
        }
        return count;
    }

    @Test
    public void messageTabShowsTheFragmentUnderTheStatusBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_message).performClick();
        // The tab switch is posted to the main looper, so it runs here before the fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        IMMessageFragment fragment = null;
        for (Object tab : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last IMMessageFragment found; other tab fragments leave the variable
            // unchanged.
            fragment = tab instanceof IMMessageFragment ? (IMMessageFragment) tab : fragment;
        }
        assertTrue(fragment.isVisible());
        assertEquals(app.getString(R.string.message), ((TextView) view(fragment, R.id.toolbar_title)).getText().toString());
        // The fragment pads its app bar by the status bar height so the toolbar sits below the
        // status bar.
        assertEquals(DeviceUtils.getStatusBarHeight(main), view(fragment, R.id.app_bar_layout).getPaddingTop());
    }

    @Test
    public void loggedInUserLogsInToImAndSeesTheList() throws Exception {
        TestServer.login(app, "13800000001");
        IMMessageFragment fragment = open();
        // The list is ready once the content container holds exactly one child.
        TestServer.await(() -> ((ViewGroup) view(fragment, R.id.rong_content)).getChildCount() == 1);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(View.GONE, view(fragment, R.id.ll_not_login).getVisibility());
    }

    @Test
    public void failedFetchShowsItsMessageAndNoListWhileImIsLoggedOut() throws Exception {
        // The stored state says the app is logged in, but the saved token is one the server
        // refuses, so the fetch for IM credentials fails.
        DataHelper.setStringSF(app, "LOGIN_STATE", "Successful");
        DataHelper.saveDeviceData(app, "KEY_USER_BEAN", new Gson().fromJson("{\"userId\":\"1001\",\"token\":\"stale\"}", UserEntity.class));
        IMMessageFragment fragment = open();
        // The fetch fails asynchronously; the expected toast text marks the failure.
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        // Simulates the tab being shown again; with IM still logged out, no list may be added.
        fragment.onHiddenChanged(false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, lists(fragment));

        TestServer.login(app, "13800000001");
        // A real app log-in followed by the event makes the fragment log in to IM and add exactly
        // one list.
        EventBus.getDefault().post(new LoginSuccessEvent());
        TestServer.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        ShadowLooper.idleMainLooper();
        assertEquals(1, lists(fragment));
    }

    @Test
    public void alreadyLoggedInToImShowsTheListAtOnce() throws Exception {
        TestServer.login(app, "13800000001");
        // A null callback discards the login result; the session exists before the fragment does.
        NIMClient.getService(AuthService.class).login(new LoginInfo("im1001", "token")).setCallback(null);
        // as a pager may, the fragment is told it shows before its view is made
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        IMMessageFragment fragment = new IMMessageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The visibility hint arrives while the activity has been created but not yet started.
        fragment.setUserVisibleHint(true);
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        // The list is checked right after the looper idles, with no await on the server.
        assertEquals(1, ((ViewGroup) view(fragment, R.id.rong_content)).getChildCount());
    }

    @Test
    public void logOutShowsThePanelAndLoggingInAgainBringsOneList() throws Exception {
        TestServer.login(app, "13800000001");
        IMMessageFragment fragment = open();
        // Waits for the first list, so the later count of 1 shows that re-login does not add a
        // second.
        TestServer.await(() -> lists(fragment) == 1);

        // The stored log-in state is cleared before the event, so the app reads as logged out when
        // the fragment handles it.
        DataHelper.removeSF(app, "LOGIN_STATE");
        EventBus.getDefault().post(new LogoutEvent());
        // Checked straight after the post, with no await.
        assertEquals(View.VISIBLE, view(fragment, R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, view(fragment, R.id.rong_content).getVisibility());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        view(fragment, R.id.bt_login).performClick();
        // The log-in button opens a dialog rather than a new screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TestServer.login(app, "13800000001");
        EventBus.getDefault().post(new LoginSuccessEvent());
        TestServer.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(fragment, R.id.rong_content).getVisibility());
        // One list after logging in again: the list from before the log-out is not kept alongside
        // a new one.
        assertEquals(1, lists(fragment));
    }

    @Test
    public void refusedMicrophoneOffersTheSettingsPage() {
        open();
        // The permission request runs through the fragment tagged RxPermissions in the platform
        // fragment manager; its result handler is fed a denial for RECORD_AUDIO directly, with
        // request code 1.
        host.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.Unauthorized_microphone_permissions), shadowOf(dialog).getTitle().toString());
        // Clears earlier starts so the next started activity can only come from the positive
        // button.
        shadowOf(host).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void leavingTheTabLogsOutOfIm() throws Exception {
        TestServer.login(app, "13800000001");
        IMMessageFragment fragment = open();
        TestServer.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        // Removing the fragment must both log IM out and unregister it from EventBus, checked
        // right after commitNow.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
