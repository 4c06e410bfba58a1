/*
 * Drives the logged-in account screens against the stub server: profile nickname edit, feedback,
 * password change by SMS code, language choice, the about page and another user's home page.
 * Before every test, setUp starts the server and logs in phone 13800000002, whose server row the
 * tests look up as userId 1002. Every screen is opened through Screens, so tearDown can destroy
 * them all. Tests that change that user's row put the seeded nickname or password back in a
 * finally block. Asynchronous replies are waited for with TestServer.await, and reflection reads
 * private state where no single view shows it.
 */
package com.fenlelix.app.modules.user;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.App;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.core.utils.LanguageUtils;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.activity.AboutusActivity;
import com.fenlelix.app.modules.user.ui.activity.FeedbackActivity;
import com.fenlelix.app.modules.user.ui.activity.LanguageSettingsActivity;
import com.fenlelix.app.modules.user.ui.activity.SettingUpdatePwdActivity;
import com.fenlelix.app.modules.user.ui.activity.UserHomeActivity;
import com.fenlelix.app.modules.user.ui.activity.UserInfoEditActivity;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.stubserver.StubServer;
import com.fenlelix.stubserver.UserRoutes;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.fenlelix.app.modules.user.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile edit, password, feedback, language, about and a user's home page, against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Robolectric's application, used as the context for DataHelper, LanguageUtils and the log-in
     * helper in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can read and restore the server's tables directly rather than only through
        // the screens.
        server = TestServer.start();
        // Runs before every test, so each screen opens with a saved user; the masked phone on the
        // password screen comes from this log-in.
        TestServer.login(app, "13800000002");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void editNickNameIsStored() {
        UserInfoEditActivity activity = Screens.open(UserInfoEditActivity.class);
        // Tapping the nickname row shows a dialog, so its edit field and submit button are found
        // through the latest dialog rather than the activity.
        click(activity, R.id.ll_nick_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("周老板");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub_comment).performClick();
        try {
            // The label only changes once the server has answered, so the wait comes first; the
            // three checks then cover the screen, the device store under KEY_USER_BEAN and the
            // server row.
            TestServer.await(() -> "周老板".equals(((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString()));
            assertEquals("周老板", ((UserEntity) DataHelper.getDeviceData(app, "KEY_USER_BEAN")).getNickName());
            assertEquals("周老板", server.findBy("users", "userId", "1002").get("nickName").getAsString());
        } finally {
            // Puts the seeded nickname back even when an assertion above fails; UserFragmentTest
            // expects that name for the same user.
            server.findBy("users", "userId", "1002").addProperty("nickName", "周店长");
        }
    }

    @Test
    public void feedbackNeedsTextThenIsStored() {
        FeedbackActivity activity = Screens.open(FeedbackActivity.class);
        // An empty field must only raise the prompt toast and send nothing.
        click(activity, R.id.tv_submit);
        assertEquals("请写下您宝贵的意见和建议", ShadowToast.getTextOfLatestToast());
        EditText content = activity.findViewById(R.id.et_content);
        // Spaces at both ends are deliberate: the stored row checked below has them trimmed.
        content.setText(" 希望增加更多线路 ");
        click(activity, R.id.tv_submit);
        // The field is emptied once the submission succeeds, which marks the end of the round
        // trip.
        TestServer.await(() -> content.getText().length() == 0);
        assertEquals("提交成功，感谢您的支持，我们会尽快回复", ShadowToast.getTextOfLatestToast());
        // New feedback is appended, so the row to check is the last one in the table.
        JsonArray rows = server.table("feedback");
        assertEquals("希望增加更多线路", rows.get(rows.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    /**
     * Sends the code from the open password screen, checks that 13800000002 got it, and changes
     * the password with it: the screen closes and the server holds the new password.
     */
    private void changePassword(SettingUpdatePwdActivity activity) {
        // The log's size before sending marks where this send's entry will land, so entries from
        // earlier sends are skipped.
        int sent = UserRoutes.SMS_LOG.size();
        click(activity, R.id.txt_send_code);
        TestServer.await(() -> UserRoutes.SMS_LOG.size() > sent);
        // Entries hold space-separated fields; field 1 is the mobile and field 2 the code, as the
        // assertion and the typed code rely on.
        String[] sms = UserRoutes.SMS_LOG.get(sent).split(" ");
        assertEquals("13800000002", sms[1]);
        ((EditText) activity.findViewById(R.id.edtxt_code)).setText(sms[2]);
        ((EditText) activity.findViewById(R.id.edtxt_pwd)).setText("xyz98765");
        ((EditText) activity.findViewById(R.id.edtxt_confirm_pwd)).setText("xyz98765");
        click(activity, R.id.txt_submit);
        try {
            // Each poll also runs one second of main-looper time, so delayed work after
            // submitting, such as closing the screen, gets to run.
            TestServer.await(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return activity.isFinishing();
            });
            assertEquals("xyz98765", server.findBy("users", "userId", "1002").get("password").getAsString());
        } finally {
            // Restores the seeded password so other tests can still log in with it.
            server.findBy("users", "userId", "1002").addProperty("password", "abc12345");
        }
    }

    @Test
    public void changePasswordWithSmsCode() {
        SettingUpdatePwdActivity activity = Screens.open(SettingUpdatePwdActivity.class);
        EditText phone = activity.findViewById(R.id.edt_phone);
        // With a saved user the phone field is pre-filled and masked, keeping the first three and
        // last four digits.
        assertEquals("138****0002", phone.getText().toString());
        changePassword(activity);
        // the resend countdown ends with the screen
        TextView label = activity.findViewById(R.id.txt_send_code);
        // The label is captured before destroying the screens; if two more idle seconds leave it
        // unchanged, the countdown stopped with the screen.
        Screens.closeAll();
        String shown = label.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(shown, label.getText().toString());
    }

    @Test
    public void withoutASavedUserTheTypedPhoneGetsTheCodeAndTheNewPassword() {
        // Without a saved user the phone field starts empty, and the typed number must receive the
        // code.
        DataHelper.removeSF(app, "KEY_USER_BEAN");
        SettingUpdatePwdActivity activity = Screens.open(SettingUpdatePwdActivity.class);
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000002");
        changePassword(activity);
    }

    @Test
    public void languageChoiceIsStoredAndRestartsTheApp() {
        LanguageSettingsActivity activity = Screens.open(LanguageSettingsActivity.class);
        // 0 is View.VISIBLE, so iv_1 is shown before any choice is made.
        assertEquals(0, activity.findViewById(R.id.iv_1).getVisibility());
        // Choosing row ll_4 stores English and restarts at MainActivity, whose tabs are then read
        // in English.
        click(activity, R.id.ll_4);
        assertEquals(Locale.ENGLISH, LanguageUtils.getLanguageType(app));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Home Messages Me", tabs(Screens.open(MainActivity.class)));

        // a new start: the process begins in the system's language, the Application applies the choice
        Configuration system = app.getResources().getConfiguration();
        // The process is simulated as restarted in Chinese; re-running App.onCreate must put the
        // stored English back.
        system.setLocale(Locale.CHINA);
        app.getResources().updateConfiguration(system, app.getResources().getDisplayMetrics());
        ((App) app).onCreate();
        assertEquals("Home Messages Me", tabs(Screens.open(MainActivity.class)));

        // Clearing the choice with null makes the app follow the system locale, which is now
        // Chinese.
        LanguageUtils.setLanguageType(app, null);
        assertEquals("首页 消息 我的", tabs(Screens.open(MainActivity.class)));
    }

    /**
     * Joins the three tab labels with single spaces so one assertion can check the whole bar.
     */
    private static String tabs(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_tab_home)).getText() + " " + ((TextView) main.findViewById(R.id.tv_tab_message)).getText()
                + " " + ((TextView) main.findViewById(R.id.tv_tab_user)).getText();
    }

    @Test
    public void aboutShowsVersionCopiesMailAndDials() {
        AboutusActivity activity = Screens.open(AboutusActivity.class);
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.tv_versionName)).getText().toString());
        // Tapping the mailbox row copies the address to the system clipboard.
        click(activity, R.id.lly_OfficialMailbox);
        assertEquals("info@website.example", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The permission is granted first, so the tap reaches the dial intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.ll_ReportPhone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void userHomeLoadsTheUser() throws Exception {
        // The user id goes in as an extra under USER_ID_TAG; here it selects user 1001, not the
        // logged-in user.
        Intent intent = new Intent(app, UserHomeActivity.class).putExtra(UserHomeActivity.USER_ID_TAG, "1001");
        UserHomeActivity activity = Screens.open(UserHomeActivity.class, intent);
        // The loaded user lives only in the private userEntity field, so reflection reads it; the
        // wait ends once it is non-null.
        Field entity = UserHomeActivity.class.getDeclaredField("userEntity");
        entity.setAccessible(true);
        TestServer.await(() -> {
            try {
                return entity.get(activity) != null;
            } catch (IllegalAccessException e) {
                // Rethrown unchecked because the await lambda cannot throw a checked exception.
                throw new IllegalStateException(e);
            }
        });
        assertEquals("小林", ((UserEntity) entity.get(activity)).getNickName());
        assertTrue(activity.findViewById(R.id.viewpager) != null);
    }
}
