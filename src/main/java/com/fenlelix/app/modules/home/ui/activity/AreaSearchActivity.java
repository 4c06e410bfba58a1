/*
 * Runs a keyword search for areas and hands the picked one to other screens. Pressing the
 * keyboard's search action passes the typed text to the adapter and then to the presenter. The
 * results arrive through updateAreaResultVO, which refills the list that backs the adapter,
 * updates the count label and shows a no-result view when nothing came back. Tapping a row posts
 * that row's area on the default EventBus and closes this screen.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.b.AreaBeanHolder;
import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.component.DaggerAreaSearchComponent;
import com.fenlelix.app.modules.home.di.provider.AreaSearchModule;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.presenter.AreaSearchPresenter;
import com.fenlelix.app.modules.home.ui.adapter.AreaSearchAdapter;
import com.fenlelix.app.widget.CleanableEditText;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AreaSearchActivity extends BaseToolbarActivity<AreaSearchPresenter> implements AreaListContract.AreaListView {

    @BindView(R.id.search_edit)
    CleanableEditText mSearchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Rows handed to the adapter in initView. Click positions are looked up here, so this list
     * must stay in step with the adapter's rows; it is cleared and refilled in place, never
     * replaced.
     */
    private List<AreaBean> list = new ArrayList<>();
    private AreaSearchAdapter mAdapter;
    /**
     * Last keyword submitted through the search action. Empty text is rejected before it is stored
     * for a request.
     */
    private String searchKeyword;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's injector from the app-wide component and a module given this view,
        // then injects this activity. That injection fills mPresenter, which the search action
        // calls.
        DaggerAreaSearchComponent.builder().appComponent(appComponent)
                .areaSearchModule(new AreaSearchModule(this))
                .build().inject(this);

    }

    @Override
    public void initView() {
        mAdapter = new AreaSearchAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Draws a thin divider under every row, including the last one, sized from a 1dp dimension
        // resource.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The posted holder also reaches the selection screen, which is subscribed on the
                // main thread, so a pick closes both screens.
                EventBus.getDefault().post(new AreaBeanHolder(list.get(position)));
                finish();
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = mSearchEdit.getText().toString();
                    // Empty input shows the hint as a toast and still consumes the action, so no
                    // request is made. For example, pressing search on a blank box only shows the
                    // toast.
                    if (searchKeyword == null || searchKeyword.length() == 0) {
                        AppUtils.makeText(getBaseContext(), R.string.search_hint);
                        return true;
                    }
                    // Hides the keyboard so the results are visible, then gives the same keyword
                    // to the adapter and to the presenter.
                    DeviceUtils.hideSoftKeyboard(getActivity(), v);
                    mAdapter.setKeyword(searchKeyword);
                    mPresenter.searchArea(searchKeyword);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    void onClick() {
        finish();
    }

    /**
     * Nothing loads up front; results only come from submitted searches.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void updateAreaResultVO(ResultListData<AreaBean> resultListData) {
        // Replaces the rows rather than appending to them. A null result list leaves zero rows, so
        // the label reads 0 and the empty view is shown.
        list.clear();
        if (resultListData.getList() != null) {
            list.addAll(resultListData.getList());
        }
        mAdapter.notifyDataSetChanged();
        tvSize.setText(String.valueOf(list.size()));
        if (mAdapter.getData().size() == 0) {
            noData();
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Builds the no-result view from a shared layout and fills its icon, title and text for area
     * search.
     */
    private void noData() {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1,
                (ViewGroup) mRecyclerView.getParent(), false);
        ((ImageView) emptyView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_result);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(R.string.area_search_no_data_title);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.area_search_no_data_content);
        // Footers are removed so the empty view stands alone, and then the adapter is attached to
        // the RecyclerView again.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Supplies this activity wherever an Activity is needed, including the toasts and the keyboard
     * hiding above.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Layout holding the search box, result list, count label and cancel view bound to this
        // class.
        return R.layout.activity_area_search;
    }

}
