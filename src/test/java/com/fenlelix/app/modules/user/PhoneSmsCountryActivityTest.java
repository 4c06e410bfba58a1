/*
 * Opens the log-in panel on a plain activity, follows its country row into the country list and
 * checks the list and the result. The first row must be the expected country; a touch on the
 * bottom of the index bar must scroll the last group into view; tapping the last row must close
 * the list and show the picked dial code on the still-open panel.
 */
package com.fenlelix.app.modules.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;
import com.fenlelix.app.widget.IndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The country list from the log-in panel: grouped rows, the index bar, and a pick shown back on
 * the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSmsCountryActivityTest {

    @Test
    public void aPickedCountryShowsOnTheLogInPanel() {
        TestServer.start();
        // A bare Activity hosts the dialog, so only the dialog's own behaviour is under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog login = UserLoginDialogTest.openLogin(host);
        login.findViewById(R.id.ll_sms_country).performClick();
        // Built from the intent the panel started, so the list gets whatever extras the panel
        // sent.
        PhoneSmsCountryActivity countries = Robolectric.buildActivity(PhoneSmsCountryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // Waits for both the loaded adapter data and laid-out child rows before reading the first
        // row.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("中国", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        // the index bar's last letter ("Z") brings its group (中国 ... 中国台湾, the last rows) into view
        IndexBar bar = countries.findViewById(R.id.share_add_contact_sidebar);
        // y = height - 1 lands on the bar's bottom edge, the last letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        TestServer.await(() -> true);
        int last = list.getAdapter().getItemCount() - 1;
        // The last adapter position being the last visible one proves the jump reached the end of
        // the list.
        assertEquals(last, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        // Picking a row closes the list and the panel shows the row's dial code with a leading +
        // and a trailing space.
        assertTrue(countries.isFinishing());
        assertEquals("+886 ", ((TextView) login.findViewById(R.id.tv_sms_country)).getText().toString());
    }
}
