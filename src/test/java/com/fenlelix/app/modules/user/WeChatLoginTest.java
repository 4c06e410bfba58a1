/*
 * Drives WeChat log-in end to end under Robolectric against the stub server. Each test starts the
 * server, opens the log-in dialog on a bare Activity and clicks its WeChat button, which leaves a
 * request pending in the dialog's panel. weChatAnswers builds the matching SendAuth response,
 * sends it through MMessageActV2, and runs the WXEntryActivity that this send started. A known
 * code should then log the user in directly. A new code should open the phone-binding screen,
 * where a phone number and the code the server sent complete the log-in.
 */
package com.fenlelix.app.modules.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.activity.WechatBindingMobilePhoneActivity;
import com.fenlelix.app.modules.user.ui.widget.VerificationCodeLoginView;
import com.fenlelix.app.utils.UserHelper;
import com.fenlelix.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat log-in: the dialog's request, WeChat's answer through WXEntryActivity (sent the way
 * WeChat sends it, over the SDK's own channel), then the server's log-in or phone binding.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * A plain Activity hosts the dialog; its shadow records the activities started from it, and
     * the binding test reads them from there.
     */
    private Activity host;
    private Dialog login;

    @Before
    public void setUp() {
        TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        login = UserLoginDialogTest.openLogin(host);
        // This click creates the pending request and its transaction, so it has to happen before
        // weChatAnswers reads that transaction back.
        login.findViewById(R.id.tv_WeChat_login).performClick();
    }

    /** WeChat approves the dialog's pending request with the given code. */
    private void weChatAnswers(String code) {
        View panel = login.findViewById(R.id.tv_WeChat_login);
        // Walks up the parents from the WeChat button until it reaches the
        // VerificationCodeLoginView that holds the pending request.
        while (!(panel instanceof VerificationCodeLoginView)) {
            panel = (View) panel.getParent();
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Reuses the private transaction of the panel's pending request, so the answer belongs to
        // the request that the click made.
        resp.transaction = ReflectionHelpers.getField(panel, "transaction");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        // Targets the app's own package, so the activity the channel starts is the app's
        // WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of launching it, so the test fetches
        // the intent and runs the activity itself.
        Intent callback = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        // Setting up the activity with this intent passes it the response bundle built above.
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
    }

    @Test
    public void aWeChatUserWithAPhoneIsLoggedIn() {
        // The assertion below expects the server to tie this code to a user with phone
        // 13800000002.
        weChatAnswers("wx-code-1002");
        // Log-in finishes after a server reply, so the test waits for it instead of checking at
        // once.
        TestServer.await(() -> UserHelper.isLogin(host));
        assertEquals("13800000002", DataHelper.<UserEntity>getDeviceData(host, "KEY_USER_BEAN").getMobile());
    }

    @Test
    public void aWeChatUserWithoutAPhoneBindsOneAndIsLoggedIn() {
        // The assertions below expect this code to return a user with no phone, which sends the
        // host to the binding screen.
        weChatAnswers("wx-code-new");
        TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        WechatBindingMobilePhoneActivity bind = Robolectric.buildActivity(WechatBindingMobilePhoneActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((TextView) bind.findViewById(R.id.edt_phone)).setText("13900000005");
        // Asks the server to send a code to the typed number; sentCode then reads that code so the
        // test can enter it.
        bind.findViewById(R.id.txt_send_code).performClick();
        ((TextView) bind.findViewById(R.id.edtxt_code)).setText(UserLoginDialogTest.sentCode("86", "13900000005"));
        bind.findViewById(R.id.btn_bind).performClick();
        TestServer.await(() -> UserHelper.isLogin(host));
        // After a successful binding, the binding screen finishes itself.
        assertTrue(bind.isFinishing());
        UserEntity user = DataHelper.getDeviceData(host, "KEY_USER_BEAN");
        assertEquals("13900000005 微信新用户", user.getMobile() + " " + user.getWechatNickName());
    }
}
