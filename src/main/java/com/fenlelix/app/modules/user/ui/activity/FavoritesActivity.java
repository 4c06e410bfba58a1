/*
 * Lists the signed-in user's favorite routes with pull-to-refresh and paged loading, or shows a
 * login panel when nobody is signed in. initView wires the adapter over the shared list, item taps
 * and long presses, checks the login state and registers with EventBus. The presenter fills the
 * list through updateProductList and removes items through cancelFavoriteSuccess. Login-status and
 * favorite-change events trigger new requests, and onDestroy unregisters both the activity and the
 * login dialog.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.event.FavoriteChangedEvent;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.app.modules.home.ui.adapter.HomeListAdapter;
import com.fenlelix.app.modules.user.di.component.FavoritesComponent;
import com.fenlelix.app.modules.user.di.module.FavoritesModule;
import com.fenlelix.app.modules.user.contract.FavoriteContract;
import com.fenlelix.app.modules.user.presenter.FavoritesPresenter;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.modules.user.ui.dialog.favorites.CancelFavoritesUtil;
import com.fenlelix.app.utils.UserHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesActivity extends BaseToolbarActivity<FavoritesPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FavoriteContract.FavoriteView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    private HomeListAdapter mAdapter;
    /**
     * Holds the displayed favorites in adapter order; positions from the click and long-press
     * listeners index into this list.
     */
    private List<RouteDetailsBean> list = new ArrayList<>();
    /**
     * Created on the first login click and reused for later clicks.
     */
    private UserLoginDialog userLoginDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_favorites;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FavoritesComponent
                .builder()
                .appComponent(appComponent)
                .favoritesModule(new FavoritesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new HomeListAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RouteDetailsActivity.class);
                // The tapped bean travels as the "RecordsBean" extra; the Serializable cast throws
                // at run time if the bean type does not implement it.
                intent.putExtra("RecordsBean", (Serializable) list.get(position));
                // Runs a shared-element transition named "image" from the tapped item view into
                // the details screen.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                        view, "image");
                ActivityCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press shows a popup anchored to the pressed item, and confirming asks the
                // presenter to remove that favorite. Returning true consumes the long press, so no
                // normal click follows.
                CancelFavoritesUtil util = new CancelFavoritesUtil(getActivity(), view);
                util.setOnClickConfiguration(new CancelFavoritesUtil.OnClickConfiguration() {
                    @Override
                    public void onCancel() {
                        mPresenter.cancelFavorite(list.get(position));
                    }
                });
                util.show();
                return true;
            }
        });
        initLoginView();
        // Registration here is paired with the unregister in onDestroy, so events reach the
        // activity only while it exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same arguments as the favorite-change event. The first load in
        // initLoginView differs only in the first flag, and load-more differs only in the second.
        mPresenter.getFavorites(false, true);
    }

    private void initLoginView() {
        // Runs on start and on every LoginStatusEvent, so logging in or out swaps the list and the
        // login panel without recreating the activity. Only the logged-in branch requests data.
        if (UserHelper.isLogin(this)) {
            mPresenter.getFavorites(true, true);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            llNotLogin.setVisibility(View.GONE);
        } else if(!UserHelper.isLogin(this)){
            mSwipeRefreshLayout.setVisibility(View.GONE);
            llNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_login)
    void onClickLogin() {
        if (userLoginDialog==null) {
            userLoginDialog = new UserLoginDialog(this);
        }
        userLoginDialog.show();
    }

    private void noData() {
        // Inflated with the RecyclerView's parent for layout params but not attached. The adapter
        // shows it as the empty view once footers are removed, and setting the adapter again
        // redraws the list.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.icon_no_history);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.No_favorites);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(R.string.No_favorites_des);
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        initLoginView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavoriteChangedEvent event) {
        mPresenter.getFavorites(false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userLoginDialog!=null){
            userLoginDialog.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateProductList(boolean isRefresh, ResultData<ProductResultVO> datas) {
        // A refresh replaces the content; otherwise the records are appended as the next page. For
        // example, 10 shown plus a page of 10 gives 20.
        if (isRefresh) {
            list.clear();
        }
        // Null data or null records add nothing, but the load-more state below is still updated.
        if (datas.getData()!=null && datas.getData().getRecords()!=null){
            list.addAll(datas.getData().getRecords());
        }
        mAdapter.notifyDataSetChanged();
        // More pages remain while current < pages. For example, page 2 of 5 keeps load-more on,
        // and page 5 of 5 turns it off, as does a response without data.
        if (datas.getData() != null && datas.getData().getCurrent() < datas.getData().getPages()) {
            mAdapter.setEnableLoadMore(true);
            // The listener is set again each time pages remain, and loadMoreComplete ends the
            // pending load so that scrolling to the end can request the next page.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else {
            if (mAdapter.isLoadMoreEnable()) {
                mAdapter.setEnableLoadMore(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        // An update that leaves no items shows the empty view; this also covers a refresh that
        // returns nothing.
        if (mAdapter.getData().size() == 0) {
            noData();
        }
    }

    @Override
    public void cancelFavoriteSuccess(RouteDetailsBean recordsBean) {
        if (list!=null && recordsBean!=null){
            // List.remove(Object) drops the first element equal to recordsBean; if none matches,
            // the list is unchanged but the empty check still runs.
            list.remove(recordsBean);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getData().size() == 0) {
                noData();
            }
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Stops whichever indicator is active: the swipe spinner if a pull refresh is running,
        // otherwise the progress dialog.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page, whose result is appended by updateProductList because it is not
        // a refresh.
        mPresenter.getFavorites(false, false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
