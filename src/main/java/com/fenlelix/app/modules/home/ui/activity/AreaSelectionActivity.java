/*
 * Lets the user pick an area from two linked lists: group titles on the left and that group's
 * areas in a grid on the right. initData shows a saved-location shortcut when one exists and asks
 * the presenter to load areas. updateAreaResultVO fills the title list and a map from title to
 * areas, which the left click handler reads to refill the grid. Each pick is posted as an
 * AreaBeanHolder on the default EventBus. This screen registers in initView and unregisters in
 * onDestroy.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.b.AreaBeanHolder;
import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.component.DaggerAreaSelectionComponent;
import com.fenlelix.app.modules.home.di.provider.AreaSelectionModule;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.AreaResultVO;
import com.fenlelix.app.modules.home.presenter.AreaSelectionPresenter;
import com.fenlelix.app.modules.home.ui.adapter.AreaSelectionLeftAdapter;
import com.fenlelix.app.modules.home.ui.adapter.AreaSelectionRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaSelectionActivity extends BaseToolbarActivity<AreaSelectionPresenter> implements AreaResultContract.AreaResultView {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.ll_Location)
    View llLocation;
    @BindView(R.id.tv_Location_name)
    TextView tvLocationName;

    private AreaSelectionLeftAdapter leftAdapter;
    private AreaSelectionRightAdapter rightAdapter;
    /**
     * Left titles in display order. Index 0 is the all entry, which has no map entry.
     */
    private List<String> left = new ArrayList<>();
    private List<AreaBean> right = new ArrayList<AreaBean>();
    /**
     * Areas keyed by left title. Two groups with the same type name share one key, so the later
     * list wins while both titles still appear on the left.
     */
    private HashMap<String, List<AreaBean>> data = new HashMap<String, List<AreaBean>>();
    /**
     * Kept so the column count can change per tapped group.
     */
    private GridLayoutManager rightManager;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAreaSelectionComponent.builder().appComponent(appComponent)
                .areaSelectionModule(new AreaSelectionModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        initLeft();
        initRight();
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the location area saved on the device under this key. When it is absent, the
        // shortcut row keeps the visibility its layout gives it.
        AreaBean areaBean = DataHelper.getDeviceData(getActivity(), "KEY_LOCATION_AREA_BEAN");
        if(areaBean != null) {
            llLocation.setVisibility(View.VISIBLE);
            tvLocationName.setText(areaBean.getAreaName());
            llLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting this also reaches onMessageEvent in this class, which finishes the
                    // screen.
                    EventBus.getDefault().post(new AreaBeanHolder(areaBean));
                }
            });
        }
        mPresenter.loadAreas();
    }

    private void initLeft() {
        leftAdapter = new AreaSelectionLeftAdapter(left);
        rvLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    // The first entry stands for all areas, posted as no area
                    if (position == 0) {
                        EventBus.getDefault().post(new AreaBeanHolder(null));
                        return;
                    }
                    // Marks the tapped row as selected, then swaps the grid's contents for that
                    // title's areas. An empty title, or one with no map entry, leaves the grid
                    // empty.
                    leftAdapter.selectItem((LinearLayout) view, position);
                    right.clear();
                    String title = left.get(position);
                    if (!TextUtils.isEmpty(title) && data.get(title) != null)
                        right.addAll(data.get(title));
                    // The recommended group uses two columns and every other group uses three. For
                    // example, tapping the recommend title at position 1 gives a two-column grid.
                    if(getString(R.string.Recommend).equals(title))
                        rightManager.setSpanCount(2);
                    else
                        rightManager.setSpanCount(3);
                    rightAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    private void initRight() {
        // Starts at two columns; the first tap on a group sets the count for that group.
        rightManager = new GridLayoutManager(this, 2);
        rightAdapter = new AreaSelectionRightAdapter(right);
        rvRight.setLayoutManager(rightManager);
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes right, the list the grid adapter was built from.
                EventBus.getDefault().post(new AreaBeanHolder(right.get(position)));
            }
        });
    }

    @OnClick(R.id.search_edit)
    void onclickSearchEdit(){
        // Opens the search screen. A pick made there is posted as a holder and closes this screen
        // as well.
        AppUtils.startActivity(this, AreaSearchActivity.class);
    }

    @OnClick(R.id.tv_cancel)
    void onClick() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_area_selection;
    }

    @Override
    public void updateAreaResultVO(ResultData<AreaResultVO> resultData) {
        // A missing payload leaves both lists unchanged.
        if (resultData == null || resultData.getData() == null)
            return;
        data.clear();

        // The all entry goes first so it sits at index 0, the position the click handler checks.
        // Recommended follows when present, then each area type in the order returned.
        left.add(getString(R.string.all));

        if (resultData.getData().getTuijianList() != null) {
            data.put(getString(R.string.Recommend), resultData.getData().getTuijianList());
            left.add(getString(R.string.Recommend));
        }

        if (resultData.getData().getAreaTypeList() != null) {
            for (AreaResultVO.AreaTypeListBean item : resultData.getData().getAreaTypeList()) {
                data.put(item.getTypeName(), item.getAreaList());
                left.add(item.getTypeName());
            }
        }

        // Only the left list is refreshed; the grid fills when a title is tapped.
        leftAdapter.notifyDataSetChanged();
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

    // Any chosen area, here or in the search screen, closes this screen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AreaBeanHolder holder) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a finished screen from receiving later picks.
        EventBus.getDefault().unregister(this);
    }

}
