/*
 * Checks the settings screen of the logged-in user 13800000001 and the screens its rows lead to:
 * masked phone and row labels, cache size and clearing, help and safety to account cancellation,
 * log-out, and WeChat bind then unbind. setUp logs in before each test, and each test calls open,
 * which stores the screen in activity for the text helper. The static click helper is also used by
 * AccountScreensTest. WeChat's reply is imitated by posting WeChatAuthEvent with the screen's own
 * transaction value.
 */
package com.fenlelix.app.modules.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.b.WeChatAuthEvent;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.activity.FeedbackActivity;
import com.fenlelix.app.modules.user.ui.activity.HeplSafetyActivity;
import com.fenlelix.app.modules.user.ui.activity.LogoutAccountActivity;
import com.fenlelix.app.modules.user.ui.activity.SettingActivity;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;
import com.fenlelix.app.utils.UserHelper;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens its rows open, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by open; text reads from it, so open must run before text is called.
     */
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        // Log-in only; screens are opened inside each test, after any setup the test needs first.
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
    }

    private SettingActivity open() {
        activity = Screens.open(SettingActivity.class);
        return activity;
    }

    /**
     * Clicks the view, then runs the main looper's pending tasks, so work posted by the click is
     * done before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsUserAndRowsOpenTheirScreens() {
        open();
        // The phone is shown masked as the first three digits, four stars and the last four
        // digits.
        assertEquals("138****0001", text(R.id.tv_user_phone));
        assertEquals("未绑定", text(R.id.tv_bind_status));
        assertEquals("修改", text(R.id.tv_pass_txt));
        // The language row shows the follow-the-system label when no choice is stored.
        assertEquals("跟随系统", text(R.id.tv_language_settings));
        click(activity, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheShowsTheNewSize() throws Exception {
        // 2048 bytes written before opening, so the screen's first size reading is 2048 / 1024 =
        // 2.00KB.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        open();
        assertEquals("2.00KB", text(R.id.tv_cache));
        click(activity, R.id.ll_clean_cache);
        assertFalse(file.exists());
        // Once cleared, the file is gone and the size reads zero bytes.
        assertEquals("0.00B", text(R.id.tv_cache));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpAndSafetyLeadsToCancellation() {
        open();
        click(activity, R.id.ll_Help_safety);
        assertEquals(HeplSafetyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opened directly, since the started intent is only recorded and not launched.
        HeplSafetyActivity help = Screens.open(HeplSafetyActivity.class);
        click(help, R.id.ll_logout_account);
        assertEquals(LogoutAccountActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheMainScreen() {
        open();
        // Log-out must clear the stored log-in, close settings and start the main screen.
        click(activity, R.id.txt_logout);
        assertFalse(UserHelper.isLogin(activity));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindThenUnbindWeChat() throws Exception {
        // Seeds the server's WeChat table so the code wx-code-1001 resolves to this open id and
        // nickname.
        JsonObject wechat = new JsonObject();
        wechat.addProperty("code", "wx-code-1001");
        wechat.addProperty("openId", "wx-open-1001");
        wechat.addProperty("nickName", "林的微信");
        TestServer.start().table("wechat").add(wechat);
        open();
        click(activity, R.id.ll_Binding_WeChat);
        // WeChat is absent here: its answer to the request just sent is posted as WXEntryActivity would
        Field transaction = SettingActivity.class.getDeclaredField("transaction");
        transaction.setAccessible(true);
        EventBus.getDefault().post(new WeChatAuthEvent("wx-code-1001", (String) transaction.get(activity)));
        // The bind status shows the WeChat nickname once the server has answered.
        TestServer.await(() -> "林的微信".equals(text(R.id.tv_bind_status)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((UserEntity) DataHelper.getDeviceData(activity, "KEY_USER_BEAN")).isBindWxOpen());

        // A second tap on a bound account shows a dialog; its ll_1 option unbinds.
        click(activity, R.id.ll_Binding_WeChat);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_1).performClick();
        TestServer.await(() -> "未绑定".equals(text(R.id.tv_bind_status)));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}
