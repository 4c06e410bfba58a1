/*
 * Follows account cancellation from the notice screen through the application to the result
 * screen, then makes a second, refused application. The stub server's application table is emptied
 * first so the first application counts as new. The test instance subscribes itself to EventBus
 * only around the successful submit, to count LoginEvent posts. Screens are opened through Screens
 * and closed after each test; click comes from SettingActivityTest.
 */
package com.fenlelix.app.modules.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.event.LoginEvent;
import com.fenlelix.app.modules.user.ui.activity.ApplicationForCancellationActivity;
import com.fenlelix.app.modules.user.ui.activity.LogoutAccountActivity;
import com.fenlelix.app.modules.user.ui.activity.LogoutAccountCancellationResultActivity;
import com.fenlelix.app.modules.user.ui.activity.SettingActivity;
import com.fenlelix.app.utils.UserHelper;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.fenlelix.app.modules.user.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notice -> application -> result: the log-in is cleared, the tabs hear of it and the settings
 * screens close; a second application is refused and shown on the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    /**
     * Holds each LoginEvent received while this instance is registered.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Public and annotated so that EventBus finds it when the instance registers.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void applyClearsLoginAndClosesSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonArray applications = TestServer.start().table("closeAccountApply");
        while (applications.size() > 0) {
            // Removes from the front until the table is empty, so applications left by earlier
            // runs are not taken as duplicates.
            applications.remove(0);
        }
        TestServer.login(app, "13800000001");
        // Settings and the notice are opened first so that their finishing can be checked after
        // the submit.
        SettingActivity setting = Screens.open(SettingActivity.class);
        LogoutAccountActivity notice = Screens.open(LogoutAccountActivity.class);
        click(notice, R.id.tv_Application_for_cancellation);
        assertEquals(ApplicationForCancellationActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());

        ApplicationForCancellationActivity apply = Screens.open(ApplicationForCancellationActivity.class);
        click(apply, R.id.tv_submit);
        // An empty reason is refused with a toast and nothing is sent.
        assertEquals("请填写注销的主要原因", ShadowToast.getTextOfLatestToast());
        // Registered only now, so only events caused by the successful submit are counted.
        EventBus.getDefault().register(this);
        ((EditText) apply.findViewById(R.id.et_content)).setText("不再使用");
        click(apply, R.id.tv_submit);
        TestServer.await(apply::isFinishing);
        // Unregistered before the checks, so later events cannot change the count.
        EventBus.getDefault().unregister(this);
        Intent result = shadowOf(apply).getNextStartedActivity();
        // Default false: the check passes only if the extra is present and true.
        assertTrue(result.getBooleanExtra("result", false));
        assertFalse(UserHelper.isLogin(app));
        // Exactly one LoginEvent: the log-in is cleared once.
        assertEquals(1, events.size());
        assertTrue(notice.isFinishing());
        assertTrue(setting.isFinishing());
        // The captured result intent is handed to the result screen.
        LogoutAccountCancellationResultActivity shown = Screens.open(LogoutAccountCancellationResultActivity.class, result);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.success).getVisibility());

        // The same account applies again while its first application stays in the table.
        TestServer.login(app, "13800000001");
        apply = Screens.open(ApplicationForCancellationActivity.class);
        ((EditText) apply.findViewById(R.id.et_content)).setText("不再使用");
        click(apply, R.id.tv_submit);
        // apply is reassigned above, so the lambda needs this effectively final copy.
        ApplicationForCancellationActivity again = apply;
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestServer.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        result = shadowOf(apply).getNextStartedActivity();
        // Default true: the check passes only if the extra is present and false.
        assertFalse(result.getBooleanExtra("result", true));
        shown = Screens.open(LogoutAccountCancellationResultActivity.class, result);
        assertEquals("注销申请已提交，请勿重复申请", ((TextView) shown.findViewById(R.id.tv_msg)).getText().toString());
        // A refused application leaves the log-in in place.
        assertTrue(UserHelper.isLogin(app));
    }
}
