/*
 * Shows a pull-to-refresh, paged product list filtered by area and by product type, with all
 * filter state kept in one ProductListQo that every product load hands to the presenter. initData
 * restores a saved area, wires the list, asks the presenter for product types and then starts the
 * location lookup. When types arrive, updateTypeList builds the filter popup and, for a pull,
 * applies the selection and loads products. Each page returns through updateProductList, which
 * replaces or appends rows and sets load-more and the end footer. Area changes arrive as
 * AreaBeanHolder events that update the query and reload, and location results post such an event
 * when they differ from the current area.
 */
package com.fenlelix.app.modules.home.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelix.app.R;
import com.fenlelix.app.b.AreaBeanHolder;
import com.fenlelix.app.event.ProductListRefreshEvent;
import com.fenlelix.app.event.ProductTypeRefreshEvent;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.base.BaseFragment;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.integration.RepositoryManager;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.component.DaggerHomeComponent;
import com.fenlelix.app.modules.home.di.provider.HomeModule;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.BaiduGpsLocationBean;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;
import com.fenlelix.app.modules.home.presenter.HomePresenter;
import com.fenlelix.app.modules.home.ui.activity.AreaSelectionActivity;
import com.fenlelix.app.modules.home.ui.activity.HomeSearchActivity;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;
import com.fenlelix.app.modules.home.ui.adapter.HomeListAdapter;
import com.fenlelix.app.modules.home.ui.popwindow.ProductTypeVO;
import com.fenlelix.app.modules.home.ui.popwindow.ScreenListPopupWindow;
import com.fenlelix.app.utils.LocationTools;
import com.fenlelix.app.utils.UserHelper;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the list's swipe-refresh and load-more listener and as the view the presenter reports
 * back to; mPresenter is supplied through setupFragmentComponent.
 */
public class HomeFragment extends BaseFragment<HomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeContract.HomeView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeListAdapter mAdapter;
    /**
     * The fragment owns this list and hands it to the adapter, so rows change by clearing or
     * appending here and then notifying the adapter.
     */
    private List<RouteDetailsBean> list = new ArrayList<>();
    /**
     * One query object is reused for every product load; the area id and the selected type ids are
     * written into it before each reload.
     */
    private ProductListQo qo = new ProductListQo();
    private RxPermissions rxPermissions;
    /**
     * Types shown in the filter popup; each entry's selected flag is read back to build the type
     * id filter.
     */
    private List<ProductTypeVO> listPopupList = new ArrayList<>();
    private Drawable mDrawableRight;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through a HomeModule built around this fragment as the view.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDrawableRight = getResources().getDrawable(R.drawable.icon_home_area, null);
        // Compound drawables need explicit bounds; using the intrinsic size draws the area arrow
        // at its natural size to the right of the title.
        mDrawableRight.setBounds(0, 0, mDrawableRight.getIntrinsicWidth(), mDrawableRight.getIntrinsicHeight());
        toolbarTitle.setCompoundDrawablePadding(AppUtils.dip2px(getActivity(), 7.0F));
        toolbarTitle.setCompoundDrawables(null, null, mDrawableRight, null);
        // A saved area sets the starting area filter and title; without one the filter is null and
        // the title reads all.
        AreaBean areaBean = DataHelper.getDeviceData(getActivity(), "KEY_LOCATION_AREA_BEAN");
        if (areaBean != null) {
            qo.setAreaId(areaBean.getId());
            toolbarTitle.setText(areaBean.getAreaName());
        } else {
            qo.setAreaId(null);
            toolbarTitle.setText(R.string.all);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new HomeListAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RouteDetailsActivity.class);
                // Position indexes the same list the adapter shows, so the tapped item is passed
                // whole to the detail screen.
                intent.putExtra("RecordsBean", (Serializable) list.get(position));
                // The view shared under the name image animates from the tapped row into the
                // detail screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity(), view, "image");
                ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
            }
        });
        // Products are not loaded here; that load is started from updateTypeList once the types
        // arrive.
        mPresenter.loadProductTypes(true);
        initLocation();
        // Registration comes last, so events that change the area or refresh the list are only
        // handled once the adapter and query are set up.
        EventBus.getDefault().register(this);
    }


    /**
     * Requests fine location; if it is granted, a known position is reverse geocoded to a city,
     * and a missing position or city falls back to mPresenter.loadUserArea(). A denied permission
     * does nothing further.
     */
    private void initLocation() {
        rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // An empty location string means no position, so the area comes from
                            // loadUserArea instead.
                            final String location = new LocationTools().getLocations(getContext());
                            if (TextUtils.isEmpty(location)) {
                                mPresenter.loadUserArea();
                            } else {
                                // Reverse geocode the location to a city name off the main thread
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OkHttpClient okHttpClient = new OkHttpClient();
                                        String url = null;
                                        String cityString = null;
                                        try {
                                            // The location string goes unchanged into the query of
                                            // the geocoder path on the server URL, asking for a
                                            // JSON reply.
                                            url = RepositoryManager.serverUrl(getContext()) + "geocoder?location=" + location + "&output=json&key=YOUR_BAIDU_MAP_KEY";
                                            Request request = new Request.Builder().url(url).build();
                                            Call call = okHttpClient.newCall(request);
                                            Response response = call.execute();
                                            String responseData = response.body().string();
                                            Gson gson = new Gson();
                                            Type type = new TypeToken<BaiduGpsLocationBean>() {
                                            }.getType();
                                            BaiduGpsLocationBean bean = gson.fromJson(responseData, type);
                                            // Each level of the reply is null-checked, so a
                                            // partial reply leaves cityString null and ends in the
                                            // fallback below.
                                            if (bean != null && bean.getResult() != null) {
                                                if (bean.getResult().getAddressComponent() != null && bean.getResult().getAddressComponent().getCity() != null) {
                                                    cityString = bean.getResult().getAddressComponent().getCity();
                                                    // Drop the last character of the city name
                                                    if (cityString.length() > 1) {
                                                        // For example, a five-character name keeps its first
                                                        // four characters, while a one-character name is
                                                        // left whole.
                                                        cityString = cityString.substring(0, cityString.length() - 1);
                                                    }
                                                }

                                            }

                                        } catch (Exception e) {

                                            // Network errors, a failed parse or a missing body all
                                            // land here and leave cityString null.
                                            e.printStackTrace();
                                        }
                                        // Exactly one of the two presenter calls runs for each
                                        // lookup, and it runs on this background thread.
                                        if (!TextUtils.isEmpty(cityString))
                                            mPresenter.loadGpsArea(cityString);
                                        else {
                                            mPresenter.loadUserArea();
                                        }

                                    }
                                }).start();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnClick({R.id.search_edit, R.id.ll_header})
    void onclickSearch() {
        AppUtils.startActivity(getActivity(), HomeSearchActivity.class);
    }

    private ScreenListPopupWindow myPopupWindow;

    @OnClick({R.id.tv_screen})
    void onclickScreen(View view) {
        // The popup exists only after updateTypeList has run, so taps made before the types load
        // are ignored.
        if (myPopupWindow == null) {
            return;
        }
        // The popup drops below the tapped filter button, with a 10dp offset converted to pixels.
        myPopupWindow.showAsDropDown(view, 0, AppUtils.dip2px(getActivity(), 10.0F));
    }

    @Override
    public void onRefresh() {
        // Reloads with the current query; this differs from onLoadMoreRequested only in its second
        // argument.
        mPresenter.loadProducts(false, true, qo);
    }


    @OnClick(R.id.toolbar_title)
    void onclickToolbarTitle() {
        AppUtils.startActivity(getActivity(), AreaSelectionActivity.class);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // Only one indicator is stopped per call: the swipe spinner if it is running, otherwise
        // the progress dialog.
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
    public void updateTypeList(boolean isPull, ResultListData<ProductTypeVO> response) {
        // The list is refilled in place and a new popup is built over it each time, so the
        // selection listener always reads the latest types.
        listPopupList.clear();
        listPopupList.addAll(response.getList());
        myPopupWindow = new ScreenListPopupWindow(getActivity(), listPopupList);
        myPopupWindow.setOnSelectItemInterface(new ScreenListPopupWindow.OnSelectItemInterface() {
            @Override
            public void onSelected() {
                // Collects the ids of the selected types in popup order; an empty list is still
                // set on the query.
                List<String> list = new ArrayList<>();
                for (ProductTypeVO typeVO : listPopupList) {
                    if (typeVO.isSelected()) {
                        list.add(typeVO.getId());
                    }
                }
                qo.setProductTypeIdList(list);

                mPresenter.loadProducts(true, true, qo);
                // The selection is sent to the presenter to store only for a logged-in user, while
                // the reload happens either way.
                if (UserHelper.isLogin(getContext())) {
                    mPresenter.addProductTypes(list);
                }

            }

        });
        // For a pull, the current selection is applied at once and products are loaded without
        // waiting for a popup choice.
        if (isPull) {
            List<String> list = new ArrayList<>();
            for (ProductTypeVO typeVO : listPopupList) {
                if (typeVO.isSelected()) {
                    list.add(typeVO.getId());
                }
            }
            qo.setProductTypeIdList(list);
            mPresenter.loadProducts(true, true, qo);
        }

    }

    @Override
    public void updateProductList(boolean isPull, ResultData<ProductResultVO> response) {
        // A pull replaces the rows and any other load appends them; null data or null records add
        // nothing.
        if (isPull) {
            list.clear();
        }
        if (response.getData() != null && response.getData().getRecords() != null)
            list.addAll(response.getData().getRecords());
        mAdapter.notifyDataSetChanged();
        // While pages remain, load-more stays on and this page is marked done so the next one can
        // be requested. For example, current 2 of 3 keeps it on, and 3 of 3 turns it off, as does
        // a response without data.
        if (response.getData() != null && response.getData().getCurrent() < response.getData().getPages()) {
            mAdapter.setEnableLoadMore(true);
            // The listener is attached again on every page that has more pages after it.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAdapter.loadMoreComplete();
        } else {
            if (mAdapter.isLoadMoreEnable())
                mAdapter.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
        // An empty adapter gets the no-data view, and otherwise the footer is set by page
        // position.
        if (mAdapter.getData().size() == 0) {
            noData();
        } else {
            // Only the last page (or a response without data) gets the single end-of-list footer,
            // added once. Earlier pages drop it so it doesn't sit above the load-more row.
            if (response.getData() == null || response.getData().getCurrent() == response.getData().getPages()) {
                if (mAdapter.getFooterLayoutCount() == 0) {
                    ViewGroup footerView = (ViewGroup) View.inflate(getActivity(), R.layout.view_load_more_end, null);
                    mAdapter.addFooterView(footerView);
                }
            }else {
                if(mAdapter.getFooterLayoutCount()>0){
                    mAdapter.removeAllFooterView();
                }
            }
        }

    }
    @Override
    public void addUserProductTypeSuccess() {
    }

    @Override
    public void updateGPSAreaResultVO(AreaBean data) {
        // Both ids null does nothing; equal ids only save the area; any other difference saves it
        // and posts an AreaBeanHolder, whose handler switches the filter and reloads.
        if (qo.getAreaId() == null && data.getId() == null) {
            return;
        } else if (qo.getAreaId() != null && qo.getAreaId().equals(data.getId())) {
            DataHelper.saveDeviceData(getActivity(), "KEY_LOCATION_AREA_BEAN", data);
            return;
        } else {
            EventBus.getDefault().post(new AreaBeanHolder(data));
            DataHelper.saveDeviceData(getActivity(), "KEY_LOCATION_AREA_BEAN", data);
        }
    }

    /**
     * Drops any footer, sets an empty view with the no-history icon, then attaches the adapter to
     * the recycler again.
     */
    private void noData() {

        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_history);
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProductListRefreshEvent message) {
        // Runs on the main thread and reloads with the current query, the same call as a pull
        // refresh.
        mPresenter.loadProducts(false, true, qo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProductTypeRefreshEvent message) {
        // Reloads the types, which rebuilds the filter popup through updateTypeList.
        mPresenter.loadProductTypes(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with the same query; the adapter calls this only while
        // updateProductList has load-more enabled.
        mPresenter.loadProducts(false, false, qo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AreaBeanHolder areaHolder) {
        // Events that leave the filter unchanged are ignored: a non-null id equal to the current
        // one, or a null area while already showing all. For example, an area with a null id while
        // the current id is null still passes: it resets the title and reloads.
        if (areaHolder == null)
            return;
        if (areaHolder.getArea() != null) {
            if (areaHolder.getArea().getId() != null && areaHolder.getArea().getId().equals(qo.getAreaId()))
                return;
            qo.setAreaId(areaHolder.getArea().getId());
            toolbarTitle.setText(areaHolder.getArea().getAreaName());
        } else {
            if (qo.getAreaId() == null) {
                return;
            } else {
                qo.setAreaId(null);
                toolbarTitle.setText(R.string.all);
            }
        }
        mPresenter.loadProducts(true, true, qo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
