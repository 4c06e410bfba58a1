/*
 * Drives the area search screen through three searches against the stub server. An empty box only
 * raises a prompt toast. A keyword with no match leaves the count at 0 and inflates the empty
 * view. A one-letter keyword yields one row whose name carries a coloured span. Tapping that row
 * posts an AreaBeanHolder on the default EventBus and finishes the screen. The test class is
 * registered with the bus only around the tap, so its handler records just that post.
 */
package com.fenlelix.app.modules.home;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.b.AreaBeanHolder;
import com.fenlelix.app.modules.home.ui.activity.AreaSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Area search against the stub server: the hint for an empty box, the empty view, the coloured
 * keyword with the count, and the tapped area posted.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaSearchActivityTest {

    /**
     * The holder from the last post the handler received; it stays null until the row tap posts
     * one.
     */
    private AreaBeanHolder picked;

    @Subscribe
    public void onPicked(AreaBeanHolder holder) {
        // Keeps the latest post so the assertions after the tap can read the area id from it.
        picked = holder;
    }

    @Test
    public void searchShowsTheMatchesAndATapPicksOne() {
        TestServer.start();
        ActivityController<AreaSearchActivity> controller = Robolectric.buildActivity(AreaSearchActivity.class).setup();
        AreaSearchActivity screen = controller.get();
        EditText edit = screen.findViewById(R.id.search_edit);
        TextView size = screen.findViewById(R.id.tv_size);
        // No text has been set yet, so this search sends nothing and the screen answers with a
        // toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        edit.setText("无此地");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the count label, because the reply arrives asynchronously after the editor
        // action.
        TestServer.await(() -> "0".equals(size.getText().toString()));
        // The empty view is only inflated once the empty reply is applied, so its icon being found
        // proves that path ran.
        TestServer.await(() -> screen.findViewById(R.id.iv_icon) != null);
        assertEquals("没有找到相关地区", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        edit.setText("州");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> "1".equals(size.getText().toString()));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter can hold the row before the RecyclerView lays it out, so this waits for a
        // bound view holder at position 0.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("杭州", row.getText().toString());
        // Takes the first foreground span over the first two characters; the test expects it to
        // carry exactly this ARGB colour.
        ForegroundColorSpan span = ((Spanned) row.getText()).getSpans(0, 2, ForegroundColorSpan.class)[0];
        assertEquals(0xFF6478D3, span.getForegroundColor());

        // Registered only around the tap, so any earlier post is not recorded in picked.
        EventBus.getDefault().register(this);
        try {
            row.performClick();
        } finally {
            // Unregistering in finally keeps a failed click from leaving this instance on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(this);
        }
        assertEquals("330100", picked.getArea().getId());
        assertTrue(screen.isFinishing());
        // Runs what the main looper still has queued before the activity is destroyed.
        ShadowLooper.idleMainLooper();
        controller.destroy();
    }
}
