/*
 * Runs the product search screen, where the user types a keyword and presses the keyboard search
 * action. That action, pull-to-refresh and load-more all call the presenter's searchProducts with
 * the stored keyword. A new search or refresh passes true as the second argument, and load-more
 * passes false. The presenter answers through updateProductList, which fills the shared row list,
 * turns load-more on or off, shows the total and swaps in an empty view when nothing matched. A
 * keyword must be submitted before refresh or load-more can do anything useful.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.component.DaggerHomeSearchComponent;
import com.fenlelix.app.modules.home.di.provider.HomeSearchModule;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.presenter.HomeSearchPresenter;
import com.fenlelix.app.modules.home.ui.adapter.HomeSearchAdapter;
import com.fenlelix.app.widget.CleanableEditText;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseToolbarActivity<HomeSearchPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProductListContract.ProductListView {

  @BindView(R.id.search_edit)
  CleanableEditText mSearchEdit;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * The adapter is built over this same list instance, so rows added or cleared here appear after
   * notifyDataSetChanged; giving the field a new list would detach it from the adapter.
   */
  private HomeSearchAdapter mAdapter;
  private List<RouteDetailsBean> list = new ArrayList<>();

  /**
   * Set only by the search action, then reused by refresh and load-more, so both repeat the last
   * submitted search rather than the text now in the box.
   */
  private String searchKeyword;

  /**
   * Builds the component with a module wrapping this activity as the view, then injects it;
   * mPresenter is only usable after this runs.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerHomeSearchComponent.builder()
            .appComponent(appComponent)
            .homeSearchModule(new HomeSearchModule(this))
            .build()
            .inject(this);

  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_home_search;
  }

  @Override
  public void initView() {
    mAdapter = new HomeSearchAdapter(list);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    swipeRefreshLayout.setOnRefreshListener(this);
    mRecyclerView.addItemDecoration(
            new HorizontalDividerItemDecoration.Builder(this)
                    .colorResId(R.color.divider_color)
                    .showLastDivider()
                    .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                    .build());

    // The click position indexes the shared list directly, which holds because the adapter shows
    // exactly that list.
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RouteDetailsActivity.start(getActivity(),list.get(position));
      }
    });

    mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          searchKeyword = mSearchEdit.getText().toString();
          // Empty input shows the hint and consumes the action without a request; searchKeyword is
          // then empty, so a later refresh also only shows the hint.
          if (searchKeyword == null || searchKeyword.length() == 0) {
            AppUtils.makeText(getBaseContext(), R.string.search_hint);
            return true;
          }
          DeviceUtils.hideSoftKeyboard(getActivity(), v);
          mAdapter.setKeyword(searchKeyword);
          // Other editor actions fall through to return false, so the default handling still runs
          // for them.
          mPresenter.searchProducts(false, true, searchKeyword);
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @OnClick(R.id.tv_cancel)
  void onClick() {
    finish();
  }

  /**
   * Refreshes the last submitted search from page one, or shows the hint if none has been
   * submitted.
   */
  @Override
  public void onRefresh() {
    if (searchKeyword == null || searchKeyword.length() == 0) {
      AppUtils.makeText(getBaseContext(), R.string.search_hint);
      return;
    }
    mPresenter.searchProducts(false, true, searchKeyword);
  }

  @BindView(R.id.tv_size)
  TextView tvSize;

  /**
   * When isRefresh is true the rows are replaced, otherwise the page is appended; a response with
   * no data or no records adds nothing.
   */
  @Override
  public void updateProductList(boolean isRefresh, ResultData<ProductResultVO> data) {
    if (isRefresh) {
      list.clear();
    }
    if (data.getData() != null && data.getData().getRecords() != null) {
      list.addAll(data.getData().getRecords());
    }
    // More pages remain while current < pages. For example, page 2 of 3 keeps load-more on, and
    // page 3 of 3 turns it off, as does a response without data.
    if (data.getData() != null && data.getData().getCurrent() < data.getData().getPages()) {
      // Each page with more to come re-enables load-more, re-registers this listener and ends the
      // pending load-more state, so the next scroll to the end can fetch again.
      mAdapter.setEnableLoadMore(true);
      mAdapter.setOnLoadMoreListener(this, mRecyclerView);
      mAdapter.loadMoreComplete();
    } else {
      if (mAdapter.isLoadMoreEnable()) {
        mAdapter.setEnableLoadMore(false);
      }
    }
    mAdapter.notifyDataSetChanged();
    // Without data the total is the rows shown.
    tvSize.setText(String.valueOf(data.getData() != null ? data.getData().getTotal() : list.size()));
    // Checks the rows the adapter holds after the update, so an appended empty page does not
    // trigger the empty view while earlier rows remain.
    if (mAdapter.getData().size() == 0) {
      noData();
    }
  }

  @Override
  public void showLoading() {
    startProgressDialog();
  }

  /**
   * Ends whichever indicator is showing. If the pull-to-refresh spinner is active it is stopped;
   * otherwise the progress dialog from showLoading is dismissed.
   */
  @Override
  public void stopLoading() {
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    } else {
      stopProgressDialog();
    }
  }

  @Override
  public void showMessage(String message) {
    AppUtils.makeText(getActivity(), message);
  }

  /**
   * The view is inflated against the list's parent only for layout parameters (attach is false),
   * because the adapter, not the parent, displays it.
   */
  private void noData() {
    //显示没有数据的空view
    View noDataView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
    ImageView ivIcon = noDataView.findViewById(R.id.iv_icon);
    TextView tvText = noDataView.findViewById(R.id.tv_title);
    //显示无搜索结果的图片和文字
    ivIcon.setImageResource(R.drawable.icon_no_result);
    tvText.setText(R.string.home_search_no_data);
    //渲染空数据页布局
    mAdapter.removeAllFooterView();
    mAdapter.setEmptyView(noDataView);
    // Setting the adapter again makes the RecyclerView rebuild its views, including the new empty
    // view.
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Fetches the next page of the stored keyword; passing false makes this an append rather than a
   * fresh search.
   */
  @Override
  public void onLoadMoreRequested() {
    mPresenter.searchProducts(false, false, searchKeyword);
  }

  /**
   * Supplies the activity to the item click handler and keyboard hiding.
   */
  @Override
  public Activity getActivity() {
    return this;
  }
}
