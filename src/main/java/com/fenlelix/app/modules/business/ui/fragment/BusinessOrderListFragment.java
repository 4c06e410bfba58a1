/*
 * Shows a paged list of business-side orders, optionally filtered by a "Status" argument, in a
 * pull-to-refresh RecyclerView. Every load goes through mPresenter.loadOrderList(firstLoad,
 * isRefresh, status), and results come back through updateDate. updateDate clears or extends the
 * shared list that backs the adapter, turns load-more on or off, and swaps in an empty view when
 * nothing is left. Order refresh events and non-null token events on the EventBus trigger the same
 * reload as a pull-to-refresh. Only the unfiltered instance (status null) posts the order total as
 * a ValueHolder event.
 */
package com.fenlelix.app.modules.business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.event.OrderListRefreshEvent;
import com.fenlelix.app.b.TokenHolder;
import com.fenlelix.app.b.ValueHolder;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.base.BaseFragment;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.di.component.DaggerBusinessOrderListComponent;
import com.fenlelix.app.modules.business.di.module.BusinessOrderListModule;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.business.presenter.BusinessOrderListPresenter;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderDetailActivity;
import com.fenlelix.app.modules.business.ui.adapter.BusinessOrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家端订单列表
 * <p>
 */
public class BusinessOrderListFragment extends BaseFragment<BusinessOrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.OrderListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initData around the same list instance, so changes to list show up after
     * notifyDataSetChanged without handing new data to the adapter.
     */
    private BusinessOrderListAdapter mAdapter = null;
    private List<BusinessOrderListBean> list = new ArrayList<>();
    /**
     * Null means all orders. It is sent with every load, picks which empty-state texts are shown,
     * and decides whether the total is posted.
     */
    private String status=null;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection assigns mPresenter, which initData, the refresh and load-more callbacks and
        // both event handlers dereference.
        DaggerBusinessOrderListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new BusinessOrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so events reach this
        // fragment while its view exists; a pager page gets a new view when it comes back.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, status stays null and the fragment behaves as the all-orders list.
        if (getArguments()!=null){
            status=getArguments().getString("Status");
        }
        mAdapter = new BusinessOrderListAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),BusinessOrderDetailActivity.class);
                // Indexes list directly by the click position, which relies on the adapter and
                // this fragment sharing one list.
                intent.putExtra("OrderId",list.get(position).getOrderId());
                AppUtils.startActivity(getActivity(),intent);
            }
        });
        // The first flag is true only on this initial load; refresh, load-more and event reloads
        // pass false.
        mPresenter.loadOrderList(true, true,status);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadOrderList(false, true,status);
    }

    @Override
    public void onLoadMoreRequested() {
        // isRefresh false tells updateDate to append the page instead of clearing the list first.
        mPresenter.loadOrderList(false, false,status);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Dismisses only one indicator: the swipe spinner if a pull-to-refresh is running,
        // otherwise the progress dialog.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public void updateDate(boolean isRefresh, ResultPageData.DataBean<BusinessOrderListBean> data) {
        if (isRefresh) {
            this.list.clear();
        }
        // A null or empty records list adds nothing, but it still clears the old rows on a
        // refresh.
        if (data.getRecords() != null && data.getRecords().size() > 0) {
            this.list.addAll(data.getRecords());
        }
        // For example, current 1 of pages 3 keeps load-more on. Current 3 of pages 3, or 0 of 0
        // for an empty result, turns it off.
        if (data.getCurrent() < data.getPages()) {
            mAdapter.setEnableLoadMore(true);
            // The listener is attached again for each page that still has more to load, and
            // loadMoreComplete ends the pending load-more state.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else {
            if (mAdapter.isLoadMoreEnable()) {
                mAdapter.setEnableLoadMore(false);
            }
        }
        if(status==null){
            // Only the unfiltered list reports getTotal, so the filtered tabs never overwrite the
            // overall count.
            EventBus.getDefault().post(new ValueHolder(data.getTotal()));
        }

        mAdapter.notifyDataSetChanged();
        // Checks the adapter's data, which is list, after the update, so the empty view appears
        // only when no rows remain.
        if (mAdapter.getData().size()==0){
            noData();
        }
    }

    private void noData() {
        // Inflated against the RecyclerView's parent so it gets layout params, but it is not
        // attached there.
        View mEmptyDataView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout linearLayout=mEmptyDataView.findViewById(R.id.linearLayout);
        linearLayout.getLayoutParams().height= ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) mEmptyDataView.findViewById(R.id.tv_title).getLayoutParams();
        // The negative top margin lifts the title by 80dp, converted to pixels for this screen.
        layoutParams.setMargins(0, -AppUtils.dip2px(getActivity(),80),0,0);
        if(status==null){
            ((TextView)mEmptyDataView.findViewById(R.id.tv_title)).setText(R.string.all_order_empty_title);
            ((TextView)mEmptyDataView.findViewById(R.id.tv_content)).setText(R.string.business_all_order_empty_content);
        }else{
            ((TextView)mEmptyDataView.findViewById(R.id.tv_title)).setText(R.string.Other_order_empty_title);
            ((TextView)mEmptyDataView.findViewById(R.id.tv_content)).setText(R.string.Other_order_empty_content);
        }
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(mEmptyDataView);
        // Sets the adapter again after the empty view and footer changes.
        mRecyclerView.setAdapter(mAdapter);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListRefreshEvent event) {
            // Reloads in refresh mode, the same call as a pull-to-refresh.
            mPresenter.loadOrderList(false, true,status);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenHolder event) {
        // A null token is ignored, so no reload is made without one.
        if (event.getToken()!=null){
            mPresenter.loadOrderList(false, true,status);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
