/*
 * Tests the Me tab of the main screen. setUp builds MainActivity, taps the user tab and keeps the
 * UserFragment's view, which the click, opened and visibility helpers read from. The tests cover
 * the logged-out panel, the stored user after LoginSuccessEvent, each row's target screen, the
 * panel after LogoutEvent, and share with and without WeChat installed. Event assertions follow
 * the posts directly, without idling, so the fragment's updates must happen while the event is
 * posted.
 */
package com.fenlelix.app.modules.user;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.event.LoginSuccessEvent;
import com.fenlelix.app.event.LogoutEvent;
import com.fenlelix.app.modules.business.ui.activity.BusinessWorkbenchActivity;
import com.fenlelix.app.modules.order.ui.activity.OrderListActivity;
import com.fenlelix.app.modules.user.ui.activity.AboutusActivity;
import com.fenlelix.app.modules.user.ui.activity.FavoritesActivity;
import com.fenlelix.app.modules.user.ui.activity.SettingActivity;
import com.fenlelix.app.modules.user.ui.activity.UserInfoEditActivity;
import com.fenlelix.app.modules.user.ui.fragment.UserFragment;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's Me tab: logged-out panel, the stored user after log-in, its rows, share, and log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /**
     * Kept so tearDown can destroy the activity and its fragments after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View view;

    @Before
    public void setUp() {
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_tab_user).performClick();
        // Lets the tab switch's fragment transaction finish before the fragments are searched.
        ShadowLooper.idleMainLooper();
        // The last UserFragment found supplies the view; if none is found, view stays null and the
        // helpers fail.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                view = fragment.getView();
            }
        }
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void click(int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a row and returns the class name of the activity it started.
     */
    private String opened(int id) {
        click(id);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private int visibility(int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void followsLoginAndOpensRows() throws Exception {
        assertEquals(View.VISIBLE, visibility(R.id.ll_not_logged_on));
        assertEquals(View.GONE, visibility(R.id.rl_Business_workbench));
        // While logged out, the settings row shows a dialog instead of opening settings.
        click(R.id.rl_set);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Stores the log-in first, since the fragment reads the saved user when LoginSuccessEvent
        // arrives.
        TestServer.login(activity, "13800000002");
        EventBus.getDefault().post(new LoginSuccessEvent());
        assertEquals(View.VISIBLE, visibility(R.id.ll_already_logged));
        assertEquals("周店长", ((TextView) view.findViewById(R.id.user_name)).getText().toString());
        // The ID line shows the user's number after an "ID: " prefix.
        assertEquals("ID: 880002", ((TextView) view.findViewById(R.id.tv_sportId)).getText().toString());
        assertEquals(UserInfoEditActivity.class.getName(), opened(R.id.rl_user_info_edit));
        assertEquals(OrderListActivity.class.getName(), opened(R.id.rl_order));
        assertEquals(BusinessWorkbenchActivity.class.getName(), opened(R.id.rl_Business_workbench));
        assertEquals(SettingActivity.class.getName(), opened(R.id.rl_set));
        assertEquals(FavoritesActivity.class.getName(), opened(R.id.rl_user_Favorites));
        assertEquals(AboutusActivity.class.getName(), opened(R.id.rl_about_us));

        // Both keys are removed before LogoutEvent, so the fragment finds no user when it reloads.
        DataHelper.removeSF(activity, "LOGIN_STATE");
        DataHelper.removeSF(activity, "KEY_USER_BEAN");
        EventBus.getDefault().post(new LogoutEvent());
        assertEquals(View.VISIBLE, visibility(R.id.ll_not_logged_on));
        assertEquals(View.GONE, visibility(R.id.ll_already_logged));
    }

    /**
     * The share dialog last shown; the home tab's loading dialog may come and go after it.
     */
    private static Dialog shareDialog() {
        // Keeps the last shown dialog that has the WeChat share row; returns null if none does.
        Dialog share = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            share = dialog.findViewById(R.id.ll_share_wechat) != null ? dialog : share;
        }
        return share;
    }

    @Test
    public void shareReportsTheOutcome() {
        click(R.id.rl_share);
        shareDialog().findViewById(R.id.ll_share_wechat).performClick();
        // With no WeChat package installed, sharing only raises the failure toast.
        assertEquals("分享失败，未安装该应用", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package with WeChat's package name, so the share intent can be aimed at it.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        click(R.id.rl_share);
        shareDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The share goes out as an intent bound to that package, with the share text as
        // EXTRA_TEXT.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("一起出发去旅行 http://www.shareapp.example", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
