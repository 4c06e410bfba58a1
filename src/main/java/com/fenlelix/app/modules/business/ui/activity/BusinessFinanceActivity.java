/*
 * Shows one list of finance records, with no paging, in a pull-to-refresh RecyclerView. initData
 * asks the injected presenter for the first load, and the presenter then drives the screen through
 * the view callbacks: it hands results to updateDate and switches loading state with showLoading
 * and stopLoading. On each result the same list object that was given to the adapter is cleared
 * and refilled in place. A result with no rows swaps in a placeholder view.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.di.component.DaggerBusinessFinanceComponent;
import com.fenlelix.app.modules.business.di.module.BusinessFinanceModule;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;
import com.fenlelix.app.modules.business.presenter.BusinessFinancePresenter;
import com.fenlelix.app.modules.business.ui.adapter.BusinessFinanceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 财务
 */

public class BusinessFinanceActivity extends BaseToolbarActivity<BusinessFinancePresenter> implements SwipeRefreshLayout.OnRefreshListener,OfficeFinanceContract.OfficeFinanceView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BusinessFinanceAdapter mAdapter = null;

    /**
     * This is passed to the adapter's constructor and never reassigned, so updateDate clears and
     * refills it rather than replacing it.
     */
    private List<OfficeFinanceVO> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBusinessFinanceComponent //如找不到该类,请注释掉这行代码,点击 Build-->Click Make Project"菜单,等待 apt 编译成功后,解开注释即可
                .builder()
                .appComponent(appComponent)
                .module(new BusinessFinanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_finance;
    }

    @Override
    public void initView() {
        mAdapter = new BusinessFinanceAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is off because updateDate always replaces the whole list instead of appending
        // a page.
        mAdapter.setEnableLoadMore(false);
        // A pull gesture calls onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first argument is true only for this initial load; onRefresh passes false.
        mPresenter.loadFinance(true,true);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // There are two loading indicators. A pull-to-refresh stops only the swipe spinner, and
        // any other load, such as the initial one, closes the progress dialog.
        if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }else{
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void updateDate(ResultListData<OfficeFinanceVO> data) {
        // The list is replaced, not appended to. For example, a refresh that returns 3 rows after
        // a previous 5 leaves exactly 3. A null or empty list leaves it empty.
        list.clear();
        if(data.getList() != null && data.getList().size() > 0){
            list.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
        // This counts the adapter's rows after the change, and zero rows switches the screen to
        // the placeholder view.
        if(mAdapter.getData().size() == 0){
            noData();
        }
    }

    private void noData(){
        // The view is inflated against the RecyclerView's parent only to get layout parameters,
        // without attaching it. A fresh view is inflated on every empty result.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView image = view.findViewById(R.id.iv_icon);
        image.setImageResource(R.drawable.icon_no_history);
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(view);
        // The same adapter is set again after its footers and empty view have been changed.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadFinance(false,true);
    }
}
