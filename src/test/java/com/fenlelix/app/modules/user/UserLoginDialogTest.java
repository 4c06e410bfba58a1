/*
 * Tests UserLoginDialog on a bare activity against the stub server: the privacy prompt, SMS-code
 * log-in for new and known phones, a picked country's area code, password log-in with the server's
 * error, one-click carrier log-in and its fallback, the log-in events and the agreement link.
 * openLogin and sentCode are static so PhoneSmsCountryActivityTest can reuse them. Codes are never
 * typed by hand; they are read from UserRoutes.SMS_LOG, which the stub server fills. tearDown
 * turns the one-click environment off, so only tests that switch it on see it.
 */
package com.fenlelix.app.modules.user;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.event.LoginEvent;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.modules.user.ui.utils.AlicomAuthUtils;
import com.fenlelix.app.utils.UserHelper;
import com.fenlelix.app.widget.CommonWebActivity;
import com.fenlelix.stubserver.UserRoutes;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The log-in dialog on a plain screen, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginDialogTest {

    /**
     * A fresh plain activity per test, built after the server starts.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the one-click switch so it cannot leak into later tests.
        PhoneNumberAuthHelper.setEnvAvailable(false, null);
    }

    /**
     * Opens the dialog as a screen does, agrees to the privacy terms and returns the dialog then
     * showing (the log-in panel when one-click log-in is not usable).
     */
    static Dialog openLogin(Activity host) {
        // The one-click helper is initialised before the dialog opens, so the dialog can check
        // whether one-click log-in is usable.
        AlicomAuthUtils.getInstance().init(host.getApplicationContext());
        new UserLoginDialog(host).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // After agreeing, the latest dialog is the panel to work with, not the privacy prompt.
        return ShadowDialog.getLatestDialog();
    }

    /** The code the server last "sent" to the phone (area, mobile), from its SMS log. */
    static String sentCode(String area, String mobile) {
        // Waits until a matching entry exists; the code is the text after the entry's last space.
        TestServer.await(() -> lastSms(area, mobile) != null);
        String line = lastSms(area, mobile);
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    private static String lastSms(String area, String mobile) {
        String found = null;
        // Scans a copy of the log and keeps the last entry whose prefix is area, mobile and a
        // space; the trailing space stops a longer number from matching.
        for (String line : new ArrayList<>(UserRoutes.SMS_LOG)) {
            found = line.startsWith(area + " " + mobile + " ") ? line : found;
        }
        return found;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void disagreeingTwiceClosesTheApp() {
        new UserLoginDialog(host).show();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.disagree).performClick();
        // The first refusal only warns and keeps the host open; the second finishes it.
        assertEquals(host.getString(R.string.Reject_again_and_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
        privacy.findViewById(R.id.disagree).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void smsCodeLogInMakesANewPhoneAUser() {
        Dialog login = openLogin(host);
        int sent = UserRoutes.SMS_LOG.size();
        login.findViewById(R.id.txt_send_code).performClick();
        // An empty phone is refused before anything is sent.
        assertEquals(host.getString(R.string.please_enter_your_mobile_number), ShadowToast.getTextOfLatestToast());
        // "13900 " has only five digits, below the six-digit minimum, so it is refused too.
        type(login, R.id.edt_phone, "13900 ");
        login.findViewById(R.id.txt_send_code).performClick();
        assertEquals(host.getString(R.string.mobile_number_cannot_be_less_than_6_digits), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt added a log entry.
        assertEquals(sent, UserRoutes.SMS_LOG.size());

        type(login, R.id.edt_phone, "13900000002");
        login.findViewById(R.id.txt_send_code).performClick();
        type(login, R.id.edtxt_code, sentCode("86", "13900000002"));
        // The send button stays disabled while its resend countdown runs.
        assertFalse(login.findViewById(R.id.txt_send_code).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        // A number unknown to the server logs in and becomes the saved user.
        TestServer.await(() -> UserHelper.isLogin(host));
        assertFalse(login.isShowing());
        assertEquals("13900000002", DataHelper.<UserEntity>getDeviceData(host, "KEY_USER_BEAN").getMobile());
    }

    @Test
    public void codeLogInSendsThePickedCountry() {
        Dialog login = openLogin(host);
        // Posting SmsCountryHolder imitates a pick on the country list; the panel shows the dial
        // code as "+852 ".
        EventBus.getDefault().post(new SmsCountryHolder(new Gson().fromJson(
                "{\"nameZh\":\"中国香港\",\"phonecode\":\"852\"}", SmsCountryEntity.SmsCountryListBean.class)));
        assertEquals("+852 ", ((TextView) login.findViewById(R.id.tv_sms_country)).getText().toString());
        type(login, R.id.edt_phone, "91234567");
        login.findViewById(R.id.txt_send_code).performClick();
        // The code is looked up under area 852, which shows the send used the picked country.
        type(login, R.id.edtxt_code, sentCode("852", "91234567"));
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> UserHelper.isLogin(host));
        assertEquals("852", DataHelper.<UserEntity>getDeviceData(host, "KEY_USER_BEAN").getArea());
    }

    @Test
    public void passwordLogInCarriesThePhoneAndShowsTheServersMessage() {
        Dialog login = openLogin(host);
        type(login, R.id.edt_phone, "13800000001");
        // Switching to password log-in keeps the typed phone.
        login.findViewById(R.id.tv_password_login).performClick();
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.edt_phone)).getText().toString());
        type(login, R.id.edtxt_pwd, "wrong123");
        login.findViewById(R.id.btn_login).performClick();
        // The toast text comes from the server's reply to the wrong password.
        TestServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edtxt_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> UserHelper.isLogin(host));
        assertFalse(login.isShowing());
    }

    @Test
    public void oneClickLogInLogsTheCarriersNumberIn() {
        // With one-click available, the carrier token is the route's prefix plus a number, and the
        // stub logs that number in.
        PhoneNumberAuthHelper.setEnvAvailable(true, UserRoutes.CARRIER_TOKEN_PREFIX + "13900000006");
        openLogin(host);
        TestServer.await(() -> UserHelper.isLogin(host));
        assertEquals("13900000006", DataHelper.<UserEntity>getDeviceData(host, "KEY_USER_BEAN").getMobile());
    }

    @Test
    public void aFailedOneClickTokenFallsBackToTheCodePanel() {
        // A null token must leave the SMS-code panel showing.
        PhoneNumberAuthHelper.setEnvAvailable(true, null);
        Dialog login = openLogin(host);
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.txt_send_code) != null);
    }

    @Test
    public void aLogInReachesLoginEventAndLoginStatusEventSubscribers() {
        Heard subscriber = new Heard();
        List<String> heard = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            Dialog login = openLogin(host);
            type(login, R.id.edt_phone, "13800000002");
            login.findViewById(R.id.tv_password_login).performClick();
            type(login, R.id.edtxt_pwd, "abc12345");
            login.findViewById(R.id.btn_login).performClick();
            // Exactly two events are awaited: LoginEvent first, then LoginStatusEvent, each heard
            // after the log-in was stored.
            TestServer.await(() -> heard.size() == 2);
            assertEquals("[login:true, status:true]", heard.toString());
            // The phone used is kept for the next log-in under KEY_USER_LAST_PHONE.
            assertEquals("13800000002", DataHelper.getStringSF(host, "KEY_USER_LAST_PHONE"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Records the log-in events it hears, with whether the log-in was stored by then. */
    public static class Heard {
        /**
         * Entries read "login:" or "status:" followed by whether a log-in was stored when the
         * event arrived.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add("login:" + UserHelper.isLogin(RuntimeEnvironment.getApplication()));
        }

        @Subscribe
        public void onStatus(LoginStatusEvent event) {
            events.add("status:" + UserHelper.isLogin(RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void agreementOpensItsPageAndCloseClosesTheDialog() {
        Dialog login = openLogin(host);
        login.findViewById(R.id.tv_privacy_agreement).performClick();
        // The agreement link opens the web screen, and the close icon dismisses the dialog.
        assertEquals(CommonWebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.iv_login_close).performClick();
        assertFalse(login.isShowing());
    }
}
