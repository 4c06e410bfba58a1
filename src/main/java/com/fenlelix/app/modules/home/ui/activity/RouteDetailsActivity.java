/*
 * Shows the details of one route product, starting from a RouteDetailsBean carried in the intent.
 * initData asks the injected presenter for the full details, and the presenter answers through the
 * view callbacks: updateProductDetails fills the header and the row list. The favorite and chat
 * callbacks update shared state (recordsBean's favorite flag, productDetailsBean, isAddFriendAuto)
 * that the click handlers read on the next tap. A single VideoView is reused for every video row.
 * startPlay moves it into the tapped row and records mCurPos, and releaseVideoView stops it when
 * its row scrolls away, the screen pauses or another row starts playing.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.Utils;
import com.fenlelix.app.R;
import com.fenlelix.app.event.FavoriteChangeEvent;
import com.fenlelix.app.event.LoginSuccessEvent;
import com.fenlelix.app.core.base.BaseActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.core.widget.LoadingDialog;
import com.fenlelix.app.modules.home.component.DaggerRouteDetailsComponent;
import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.di.provider.RouteDetailsModule;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.presenter.RouteDetailsPresenter;
import com.fenlelix.app.modules.home.ui.adapter.RouteDetailsListAdapter;
import com.fenlelix.app.modules.order.ui.activity.SubmitOrdersActivity;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.utils.UserHelper;
import com.fenlelix.app.utils.cache.ProxyVideoCacheManager;
import com.fenlelix.app.widget.dialog.ShareDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路线详情
 */
public class RouteDetailsActivity extends BaseActivity implements ProductDetailContract.ProductDetailView {

    /**
     * Puts the bean under the key "RecordsBean", which initData reads back with
     * getSerializableExtra and casts, so both sides must keep the same key and the bean must be
     * Serializable.
     */
    public static void start(Context context, RouteDetailsBean recordsBean) {
        Intent intent = new Intent(context, RouteDetailsActivity.class);
        intent.putExtra("RecordsBean", recordsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_route_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this activity as the view, then injects
        // mPresenter, which initData and the click handlers use.
        DaggerRouteDetailsComponent
                .builder()
                .appComponent(appComponent)
                .routeDetailsModule(new RouteDetailsModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.ll_Toolbar)
    RelativeLayout llToolbar;
    @BindView(R.id.ll_Toolbar2)
    RelativeLayout llToolbar2;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_nav_favorite)
    CheckBox ivNavFavorite;
    @BindView(R.id.iv_nav_favorite_2)
    CheckBox ivNavFavorite2;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * These header views are looked up in the inflated header in initView rather than bound by
     * ButterKnife, and updateProductDetails writes to them.
     */
    TextView tv_productName;
    TextView tv_price;
    TextView tv_marketPrice;
    RoundedImageView iv_officeLogo;
    TextView tv_brandName;
    /**
     * Backing list for the adapter; updateProductDetails clears and refills it, and both row click
     * listeners read from it by position.
     */
    private List<ProductDetailsBean.DetailListBean> list = new ArrayList<>();
    private RouteDetailsListAdapter mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Assigned through the members injector during setupActivityComponent; the methods below call
     * it directly.
     */
    @Nullable
    @Inject
    public RouteDetailsPresenter mPresenter;

    private UserLoginDialog userLoginDialog;
    /**
     * Summary bean from the intent; a favorite value of "1" means favorited, and the favorite
     * callbacks rewrite it so the next toggle sends the opposite request.
     */
    protected RouteDetailsBean recordsBean;


    @Override
    public void initView() {
        // Both toolbars start below the status bar: top padding equals the bar height, and total
        // height is bar plus toolbar_height, e.g. 24px + 48px gives 72px.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        llToolbar.setPadding(0, statusBarHeight, 0, 0);
        llToolbar.getLayoutParams().height = statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);
        llToolbar2.setPadding(0, statusBarHeight, 0, 0);
        llToolbar2.getLayoutParams().height = statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);
        mAdapter = new RouteDetailsListAdapter(list);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, so its
        // scroll listener below sees every scrollY change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only image rows respond here, and only to the child with id image, which opens a
        // one-item external preview starting at index 0.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 2: image item
                if (RouteDetailsListAdapter.TYPE_IMAGE == list.get(position).getItemType()) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    switch (view.getId()) {
                        case R.id.image: {
                            selectList.add(new LocalMedia(list.get(position).getContent(), 1,
                                    1, null));
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(0, selectList);
                        }
                        break;
                    }
                }
            }
        });
        // Tapping a video row hands its row view to startPlay, which puts the shared player into
        // that row's container.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 3: video item
                if (RouteDetailsListAdapter.TYPE_VIDEO == list.get(position).getItemType()) {
                    startPlay(view, position);
                }
            }
        });
        container.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // At the very top (scrollY 0) the first toolbar shows; any scroll past it
                    // swaps in the second toolbar.
                    if (scrollY > 0) {
                        llToolbar.setVisibility(View.GONE);
                        llToolbar2.setVisibility(View.VISIBLE);
                    } else {
                        llToolbar.setVisibility(View.VISIBLE);
                        llToolbar2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
       
        // Inflated with no parent because the adapter attaches it as a header; its child views are
        // kept in fields for updateProductDetails.
        View headerView = getLayoutInflater().inflate(R.layout.item_routedetails_title, null, false);
        tv_productName = headerView.findViewById(R.id.tv_productName);
        tv_price = headerView.findViewById(R.id.tv_price);
        tv_marketPrice = headerView.findViewById(R.id.tv_marketPrice);
        iv_officeLogo = headerView.findViewById(R.id.iv_officeLogo);
        tv_brandName = headerView.findViewById(R.id.tv_brandName);
        mAdapter.addHeaderView(headerView);
        // Registers for LoginSuccessEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a player container are not video rows and are ignored.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                // Releases only when the detached row holds the shared player at index 0, where
                // startPlay places it, and playback is not fullscreen, so fullscreen video keeps
                // playing when its row leaves the screen.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        initVideoView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the bean is missing, nothing loads and the page stays empty.
        recordsBean = (RouteDetailsBean) getIntent().getSerializableExtra("RecordsBean");
        if (recordsBean != null) {
            // Both toolbar checkboxes mirror one favorite state, so both are checked together.
            if ("1".equals(recordsBean.getFavorite())) {
                ivNavFavorite.setChecked(true);
                ivNavFavorite2.setChecked(true);
            }
            Glide.with(this).load(recordsBean.getCoverImg()).into(imageView);
            // The result arrives later in updateProductDetails.
            mPresenter.loadProductDetails(recordsBean.getId());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_back_2})
    void onclickBack() {
        finish();
    }

    /**
     * Both favorite checkboxes share this handler. A CheckBox toggles itself on click, so the
     * handler puts it back to the stored state; the visible change only happens when a success
     * callback checks or unchecks both boxes.
     */
    @OnClick({R.id.iv_nav_favorite, R.id.iv_nav_favorite_2})
    void onclickFavorite(CheckBox checkBox) {
        //收藏
        if (!UserHelper.isLogin(this)) {
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(this);
            }
            userLoginDialog.show();
            checkBox.setChecked(false);
            return;
        }
        if (recordsBean == null) {
            checkBox.setChecked(false);
            return;
        }
        // Restores the box to the saved state, e.g. a favorite of "1" keeps it checked while the
        // cancel request is sent.
        checkBox.setChecked("1".equals(recordsBean.getFavorite()));
        if ("1".equals(recordsBean.getFavorite())) {
            mPresenter.cancelFavorite(recordsBean.getId());
        } else {
            mPresenter.addFavorite(recordsBean.getId());
        }
    }

    @OnClick(R.id.btn_Consultation)
    void onclickConsultation() {
        // Chat needs a logged-in user and loaded product details.
        if (!UserHelper.isLogin(this)) {
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(this);
            }
            userLoginDialog.show();
            return;
        }
        if (productDetailsBean == null) return;
        // The current user's id is taken from stored user data; it stays null if no user or an
        // empty id is stored.
        UserEntity userEntity = DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        String accid = null;
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getUserId())) {
            accid = userEntity.getUserId();
        }
        // Opens the chat at once if a friend request already succeeded or the user is the service
        // account; otherwise the presenter adds the friend first and addFriendAutoSuccess opens
        // the chat.
        if (isAddFriendAuto || productDetailsBean.getKefuUserId().equals(accid)) {
            // 启动单聊
            NimUIKitImpl.startP2PSession(getActivity(), productDetailsBean.getKefuUserId());
        } else {
            mPresenter.addFriendAuto(productDetailsBean.getKefuUserId(), false);
        }
    }

    @OnClick(R.id.btn_order_buy)
    void onClickOrderBuy() {
        //立即购买
        if (!UserHelper.isLogin(this)) {
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(this);
            }
            userLoginDialog.show();
            return;
        }
        // Passes the loaded details to the order screen under the key ProductDetailsBean.
        Intent intent = new Intent(this, SubmitOrdersActivity.class);
        intent.putExtra("ProductDetailsBean", productDetailsBean);
        AppUtils.startActivity(this, intent);
    }

    /**
     * Null until the presenter delivers details; consultation, chat and ordering read it.
     */
    private ProductDetailsBean productDetailsBean;

    @Override
    public void updateProductDetails(ProductDetailsBean productDetailsBean) {
        // Stored before the null check, so a null result also clears earlier details for later
        // actions.
        this.productDetailsBean = productDetailsBean;
        if (productDetailsBean == null) return;
        tv_productName.setText(productDetailsBean.getProductName());
        // The price is shown after the currency symbol string, e.g. a price of 99 appears as that
        // symbol followed by 99.
        tv_price.setText(getString(R.string.currency_symbol) + productDetailsBean.getPrice());
        tv_marketPrice.setText(productDetailsBean.getMarketPrice());
        // The strike-through is added to the paint's existing flags, so anti-aliasing stays.
        tv_marketPrice.getPaint().setFlags(tv_marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        Glide.with(this).load(productDetailsBean.getOfficeLogo()).into(iv_officeLogo);
        tv_brandName.setText(productDetailsBean.getBrandName());

        // Clearing first keeps rows from an earlier load from piling up; an empty or null detail
        // list leaves only the header.
        list.clear();
        if (productDetailsBean.getDetailList() != null
                && productDetailsBean.getDetailList().size() > 0) {
            list.addAll(productDetailsBean.getDetailList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFavoriteSuccess() {
        // Updates the bean, both checkboxes, and posts FavoriteChangeEvent so other subscribers
        // can refresh.
        showMessage(getString(R.string.Collection_success));
        if (recordsBean != null) {
            recordsBean.setFavorite("1");
        }
        ivNavFavorite.setChecked(true);
        ivNavFavorite2.setChecked(true);
        EventBus.getDefault().post(new FavoriteChangeEvent());
    }

    @Override
    public void cancelFavoriteSuccess() {
        showMessage(getString(R.string.Cancel_collection_successfully));
        // Mirror of addFavoriteSuccess with the favorite set to "0".
        if (recordsBean != null) {
            recordsBean.setFavorite("0");
        }
        ivNavFavorite.setChecked(false);
        ivNavFavorite2.setChecked(false);
        EventBus.getDefault().post(new FavoriteChangeEvent());
    }

    /**
     * Share data and dialog are built once, on the first share tap.
     */
    private ShareDialog shareDialog;
    private String shareUrl;
    private String shareTitle;
    private UMImage imagelocal;
    private Handler handler = new Handler();

    @OnClick({R.id.iv_nav_share, R.id.iv_nav_share_2})
    void onclickShare() {
        // 分享
        if (shareDialog == null && recordsBean != null) {
            // Appends the isAPP=1 query to the product detail URL before sharing.
            shareUrl = recordsBean.getDetailUrl() + "?isAPP=1";
            shareTitle = recordsBean.getProductName();
            imagelocal = new UMImage(getActivity(), R.mipmap.ic_launcher);
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(shareTitle);//标题
            umWeb.setThumb(imagelocal);  //缩略图
            umWeb.setDescription(getString(R.string.RouteshareDescription));//描述
            shareDialog = new ShareDialog(getActivity());
            // One ShareAction is kept and given a platform when the user picks one.
            ShareAction shareAction = new ShareAction(getActivity()).withMedia(umWeb).setCallback(shareListener);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareListener(final int index) {
                    // Indexes 1 to 5 pick WeChat, WeChat Moments, QQ, QZone and Sina Weibo; any
                    // other index does nothing.
                    switch (index) {
                        case 1: {
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                        }
                        break;
                        case 2: {
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                        }
                        break;
                        case 3: {
                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                        }
                        break;
                        case 4: {
                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                        }
                        break;
                        case 5: {
                            shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                        }
                        break;
                    }

                }

            });
        }
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    
    /**
     * Turns share outcomes into toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(RouteDetailsActivity.this, getString(R.string.Sharing_success), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Picks the "no app installed" toast when the error message contains the
            // No_apps_installed string, otherwise a general failure toast.
            if (t.getMessage().indexOf(getString(R.string.No_apps_installed)) != -1) {
                Toast.makeText(RouteDetailsActivity.this, getString(R.string.Sharing_failed_no_app_installed), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(RouteDetailsActivity.this, getString(R.string.Sharing_failure), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RouteDetailsActivity.this, getString(R.string.Share_cancellation), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that platform responses reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The login dialog holds its own EventBus registration, released here alongside this
        // activity's.
        if (userLoginDialog != null) {
            userLoginDialog.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showWaittingDialog(this, true);
    }

    @Override
    public void stopLoading() {
         LoadingDialog.closeWaittingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是返回键,直接关闭当前页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves a fullscreen video, as releaseVideoView does; otherwise it
            // finishes this screen. Neither reaches super.onKeyDown.
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isAddFriendAuto;

    @Override
    public void addFriendAutoSuccess(boolean data) {
        // Remembered so later consultation taps open the chat directly instead of sending another
        // friend request.
        isAddFriendAuto = true;
        if (productDetailsBean == null) return;
        // 启动单聊
        NimUIKitImpl.startP2PSession(getActivity(), productDetailsBean.getKefuUserId());
    }

    // 成功登录后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent loginSuccessEvent) {
        // Only shows a prompt to continue; the user repeats the action that needed the login.
        if (UserHelper.isLogin(this)) {
            AppUtils.makeText(getActivity(), R.string.You_are_logged_in_please_continue);
        }
    }

    /**
     * Shared player and its controller parts, created once in initVideoView and reused for every
     * video row.
     */
    protected VideoView mVideoView;
    protected CompleteView mCompleteView;
    protected ErrorView mErrorView;
    protected TitleView mTitleView;
    protected StandardVideoController mController;

    protected void initVideoView() {
        // One VideoView for the whole page; startPlay moves it between row containers.
        mVideoView = new VideoView<>(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the player goes idle it is detached from its row, mLastPos keeps the row
                // that was playing, and mCurPos returns to -1.
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // The controller is assembled from error, complete, title, playback control and gesture
        // components; startPlay adds each row's PrepareView.
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(getActivity()));
        mController.addControlComponent(new GestureView(getActivity()));
        // Lets the controller switch orientation for fullscreen.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player, so playback does not continue after returning.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }

    /**
     * -1 means no row is playing; mLastPos is declared after mCurPos so it also starts at -1.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void startPlay(View view, int position) {
        // Tapping the row already playing does nothing; tapping another row releases the current
        // one first.
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // Adapter data is the same list as the list field, so position picks the tapped detail,
        // whose content is the video URL.
        ProductDetailsBean.DetailListBean detail = mAdapter.getData().get(position);
        //边播边存功能需要增加此句，如果想直接播放原视频，可直接调用setUrl(url)
        String proxyUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(detail.getContent());
        mVideoView.setUrl(proxyUrl);
        PrepareView prepareView = view.findViewById(R.id.prepare_view);
        FrameLayout playerContainer = view.findViewById(R.id.player_container);
        mController.addControlComponent(prepareView, true);
        // A view can have only one parent, so the player is detached from its previous row before
        // being added at index 0, the slot the detach listener checks.
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        // Registers the player under the tag "list".
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        // Set last, after playback has started, so the repeat-tap check in this method matches
        // only a started row.
        mCurPos = position;
    }


    private void releaseVideoView() {
        // Stops playback, leaves fullscreen, forces portrait and clears mCurPos, so the next
        // startPlay begins fresh.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }
}
