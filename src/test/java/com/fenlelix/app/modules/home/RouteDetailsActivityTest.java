/*
 * Tests the product detail screen after it has been opened with a list row's bean, the way the
 * lists hand a product over. Each test opens product 1, waits for its name, and then checks the
 * header, the detail blocks in the RecyclerView, or an action: picture preview, video playback,
 * favourites, share, customer service chat, buying and logging in. The test instance is registered
 * on the default EventBus for each test and counts favourite change events. Actions that need a
 * user either log in through TestServer first or go through the login dialog.
 */
package com.fenlelix.app.modules.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.fenlelix.app.R;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.event.FavoriteChangedEvent;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.app.modules.order.ui.activity.SubmitOrdersActivity;
import com.fenlelix.app.modules.user.ui.utils.AlicomAuthUtils;
import com.fenlelix.app.utils.UserHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail screen against the stub server, opened as the lists open it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteDetailsActivityTest {

    /**
     * The video has to be registered with ShadowMediaPlayer before opening, because the shadow
     * player only prepares sources that were added with addMediaInfo.
     */
    private static final String VIDEO = "https://video.example.com/product/1.mp4";

    private ActivityController<RouteDetailsActivity> controller;
    private RouteDetailsActivity screen;
    /**
     * JUnit makes a new instance for each test, so this count starts at 0 in every test.
     */
    private int favoriteEvents;

    @Subscribe
    public void onFavoriteChanged(FavoriteChangedEvent event) {
        favoriteEvents++;
    }

    @Before
    public void setUp() {
        TestServer.start();
        // Registered before the screen opens, so events posted from its first moments are counted
        // too.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs what the screen still has queued (ButterKnife re-enables clicks that way), then
     * destroys it.
     */
    @After
    public void tearDown() {
        // Unregistering comes before destroy, so nothing the screen posts while closing is
        // counted.
        EventBus.getDefault().unregister(this);
        ShadowLooper.idleMainLooper();
        controller.destroy();
    }

    /**
     * Opens product 1 as a list row hands it over, and waits for its details.
     */
    private void open() {
        // The row bean carries favorite 0, so the heart starts unchecked.
        RouteDetailsBean row = new Gson().fromJson("{\"id\":\"1\",\"productName\":\"西湖一日游\",\"favorite\":\"0\","
                + "\"detailUrl\":\"https://m.example.com/product/1\"}", RouteDetailsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteDetailsActivity.class).putExtra("RecordsBean", row);
        controller = Robolectric.buildActivity(RouteDetailsActivity.class, intent).setup();
        screen = controller.get();
        // The name is filled in only after the stub server's details arrive, so this wait also
        // covers the detail request.
        TestServer.await(() -> "西湖一日游".equals(text(R.id.tv_productName)));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The laid-out row of the index-th detail block (the header comes first).
     */
    private View block(int index) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Adapter position 0 is the header, so block index maps to position index + 1, and the
        // wait covers rows not yet laid out.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(index + 1) != null);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private void click(int id) {
        // Draining the looper first runs the queued click re-enabling, so a second tap on the same
        // screen is not dropped.
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    @Test
    public void detailsFillTheHeaderAndTheBlocks() {
        open();
        // The sale price is shown with one decimal place and the market price without one, as the
        // stub data is formatted here.
        assertEquals("¥128.0", text(R.id.tv_price));
        assertEquals("¥198", text(R.id.tv_marketPrice));
        int flags = ((TextView) screen.findViewById(R.id.tv_marketPrice)).getPaintFlags();
        // Masks to the two flags, so other paint flags do not affect the result and the
        // strike-through is checked on its own.
        assertEquals(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG, flags & (Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        assertEquals("杭州旅行社", text(R.id.tv_brandName));
        assertEquals("泛舟西湖，漫步苏堤白堤", ((TextView) block(0).findViewById(R.id.tv_content)).getText().toString());
        // Blocks 1 and 3 are pictures and block 2 is the video row.
        assertTrue(block(1).findViewById(R.id.image) != null && block(3).findViewById(R.id.image) != null);
        assertTrue(block(2).findViewById(R.id.player_container) != null);
        assertFalse(((CheckBox) screen.findViewById(R.id.iv_nav_favorite)).isChecked());
    }

    @Test
    public void tappedPictureOpensInThePreview() {
        open();
        block(3).findViewById(R.id.image).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the whole picture list and a position; the item at that position
        // must be the picture from block 3.
        List<LocalMedia> medias = (List<LocalMedia>) preview.getSerializableExtra("previewSelectList");
        int position = preview.getIntExtra("position", -1);
        assertEquals("https://img.example.com/product/1-b.jpg", medias.get(position).getPath());
    }

    @Test
    public void videoPlaysInItsRowAndLeavingReleasesIt() {
        // A 60 000 ms duration with no preparation delay lets the shadow player prepare VIDEO at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        open();
        View row = block(2);
        row.performClick();
        FrameLayout container = row.findViewById(R.id.player_container);
        View player = container.getChildAt(0);
        assertTrue(player instanceof VideoView);
        // Keeping the screen on is used as the sign that playback has started.
        TestServer.await(player::getKeepScreenOn);
        // Pausing the activity is expected to remove the player from the row and clear
        // keep-screen-on.
        controller.pause();
        assertFalse(container.getChildAt(0) instanceof VideoView);
        assertFalse(player.getKeepScreenOn());
    }

    @Test
    public void favouriteAndUnfavouriteFollowTheServer() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        open();
        CheckBox heart = screen.findViewById(R.id.iv_nav_favorite);
        CheckBox heart2 = screen.findViewById(R.id.iv_nav_favorite_2);
        // Both hearts are expected to follow each other, whichever of the two is tapped.
        click(R.id.iv_nav_favorite);
        TestServer.await(() -> heart.isChecked() && heart2.isChecked());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.start().findBy("favorites", "productId", "1") != null);
        click(R.id.iv_nav_favorite_2);
        TestServer.await(() -> !heart.isChecked() && !heart2.isChecked());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.start().findBy("favorites", "productId", "1"));
        // Adding and removing each post one FavoriteChangedEvent, so two taps give 2.
        assertEquals(2, favoriteEvents);
    }

    @Test
    public void shareReportsTheOutcome() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package of that name with the shadow package manager before opening, so the
        // share dialog's option has an installed target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        open();
        click(R.id.iv_nav_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceAddsTheFriendThenOpensTheChat() throws Exception {
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        open();
        click(R.id.btn_Consultation);
        // The chat is started only after an asynchronous step, so this peeks without consuming,
        // then takes the intent.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void buyNowAsksToLogInThenOpensTheOrderForm() throws Exception {
        open();
        click(R.id.btn_order_buy);
        // Logged out, the buy button only shows a dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        TestServer.login(RuntimeEnvironment.getApplication(), "13800000001");
        click(R.id.btn_order_buy);
        // After logging in, the same button starts the order form with the loaded product details.
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitOrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", ((ProductDetailsBean) order.getSerializableExtra("ProductDetailsBean")).getId());
    }

    @Test
    public void logInFromTheScreenShowsTheLoggedInPrompt() {
        // The auth helper is initialised with the application before the screen opens, which this
        // login flow needs.
        AlicomAuthUtils.getInstance().init(RuntimeEnvironment.getApplication());
        open();
        click(R.id.iv_nav_favorite);
        // A logged-out tap does not change the heart; it opens the agreement dialog instead.
        assertFalse(((CheckBox) screen.findViewById(R.id.iv_nav_favorite)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.edt_phone)).setText("13800000001");
        // Switches the dialog to password login, so the password field can be filled in before
        // submitting.
        login.findViewById(R.id.tv_password_login).performClick();
        ((TextView) login.findViewById(R.id.edtxt_pwd)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> "您已登录，请继续操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserHelper.isLogin(screen));
        assertFalse(login.isShowing());
    }
}
