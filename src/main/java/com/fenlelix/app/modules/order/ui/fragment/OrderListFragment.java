/*
 * Shows a paged list of orders for one status and drives OrderListPresenter, which reports back
 * through updateDate, showLoading, stopLoading and showMessage. The adapter reads the same list
 * that updateDate changes. mPresenter must be injected through setupFragmentComponent before
 * initData uses it. initView registers with EventBus, and onDestroyView unregisters. Every load
 * goes through loadOrderList with the same status, and only the first two flags differ between
 * calls.
 */
package com.fenlelix.app.modules.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.b.TokenHolder;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.base.BaseFragment;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.event.OrderListRefreshEvent;
import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.di.component.DaggerOrderListComponent;
import com.fenlelix.app.modules.order.di.module.OrderListModule;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.presenter.OrderListPresenter;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;
import com.fenlelix.app.modules.order.ui.adapter.OrderListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user's orders: the orders of the "Status" argument (all when absent), pulled to
 * refresh, loaded page by page; a row opens the order.
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private OrderListAdapter mAdapter;
    /**
     * Shared with the adapter: updateDate changes it in place and then notifies, so it must never
     * be replaced by a new list.
     */
    private final List<OrderListBean> list = new ArrayList<>();
    /**
     * Null when there are no arguments or no "Status" key, and passed to the presenter unchanged
     * in every load.
     */
    private String status;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each recreated view registers once; an
        // unpaired second register would make EventBus throw.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_user_order_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getString("Status");
        }
        mAdapter = new OrderListAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // The order id is read from the shared list at the clicked position and reaches the
            // detail screen under the "OrderId" extra.
            intent.putExtra("OrderId", list.get(position).getOrderId());
            AppUtils.startActivity(getActivity(), intent);
        });
        // The flags separate the call sites: (true, true) here, (false, true) for pull-to-refresh
        // and both event handlers, and (false, false) for the next page.
        mPresenter.loadOrderList(true, true, status);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadOrderList(false, true, status);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadOrderList(false, false, status);
    }

    @Override
    public void updateDate(boolean refresh, ResultPageData.DataBean<OrderListBean> data) {
        // A refresh replaces the rows, and any other result is appended after the rows already
        // shown.
        if (refresh) {
            list.clear();
        }
        // Null records add nothing, but the paging and empty-view steps below still run.
        if (data.getRecords() != null) {
            list.addAll(data.getRecords());
        }
        // More pages remain while current < pages.
        if (data.getCurrent() < data.getPages()) {
            // For example, current 2 of 3 pages attaches the load-more listener and marks this
            // page done, while 3 of 3 disables load-more. The listener is attached only here, so a
            // one-page result never asks for more.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.setEnableLoadMore(false);
        }
        // The empty view is built only when no rows are left, and a new one is made on each empty
        // result.
        if (list.isEmpty()) {
            TextView empty = new TextView(getActivity());
            empty.setGravity(Gravity.CENTER);
            empty.setText(R.string.order_list_empty);
            mAdapter.setEmptyView(empty);
        }
        // A full notify is needed because the list was changed directly rather than through
        // adapter methods.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // When the swipe spinner is showing, only it is stopped; otherwise the progress dialog is
        // closed. The null check covers a call that arrives after the bound field was cleared.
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

    /**
     * An order changed on its detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListRefreshEvent event) {
        // Reloads with the same flags as pull-to-refresh.
        mPresenter.loadOrderList(false, true, status);
    }

    /**
     * A WeChat payment went through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenHolder event) {
        // Only an event with a non-null token triggers a reload.
        if (event.getToken() != null) {
            mPresenter.loadOrderList(false, true, status);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
