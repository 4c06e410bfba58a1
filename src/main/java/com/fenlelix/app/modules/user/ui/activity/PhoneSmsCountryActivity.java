/*
 * Lists calling-code countries grouped under section headers, with a side index bar that jumps to
 * a section. Tapping an entry publishes it and closes the screen. initData asks the injected
 * presenter to load the groups, and updateData flattens them into itemList, which backs the
 * adapter. While flattening, updateData records where each group starts in two ordered maps:
 * header titles for the floating item decoration and index labels for the bar. The maps and
 * itemList are refilled in place rather than replaced, since the adapter and decoration were given
 * these instances in initView.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelix.app.R;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.user.di.component.PhoneSmsCountryComponent;
import com.fenlelix.app.modules.user.di.module.PhoneSmsCountryModule;
import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;
import com.fenlelix.app.modules.user.presenter.PhoneSmsCountryPresenter;
import com.fenlelix.app.modules.user.ui.adapter.SmsCountryListAdapter;
import com.fenlelix.app.widget.FloatingBarItemDecoration;
import com.fenlelix.app.widget.IndexBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号国家/地区代码
 */
public class PhoneSmsCountryActivity extends BaseToolbarActivity<PhoneSmsCountryPresenter> implements CountryListContract.CountryListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    /**
     * 记录含有title的position
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * 拼音索引列表*
     */
    private LinkedHashMap<Integer, String> mIndexBarList = new LinkedHashMap<>();
    private LinearLayoutManager mLayoutManager;
    private SmsCountryListAdapter mAdapter;
    private List<SmsCountryEntity> list = new ArrayList<>();
    private List<SmsCountryEntity.SmsCountryListBean> itemList = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this view and injects the presenter, which initData then uses
        // through mPresenter.
        PhoneSmsCountryComponent.builder().appComponent(appComponent).phoneSmsCountryModule(new PhoneSmsCountryModule(this)).build().inject(this);

    }

    @Override
    public void initView() {
        mAdapter = new SmsCountryListAdapter(itemList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(PhoneSmsCountryActivity.this));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(PhoneSmsCountryActivity.this, mHeaderList));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans the sections in insertion order and scrolls the first one whose label
                // equals the touched letter to the top; an unmatched letter leaves the list where
                // it is.
                for (Integer i : mIndexBarList.keySet()) {
                    if (mIndexBarList.get(i).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped bean on the default EventBus before finishing, so a subscriber
                // registered elsewhere receives the selection.
                EventBus.getDefault().post(new SmsCountryHolder(itemList.get(position)));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_sms_country;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadSmsCountries();
    }

    @Override
    public Activity getActivity() {
        return this;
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


    @Override
    public void noData() {

    }

    /**
     * 加载国家代码
     */
    @Override
    public void updateData(ResultListData<SmsCountryEntity> data) {
        // A null list in the result is treated as empty, which leaves every map and itemList
        // empty.
        list.clear();
        if (data.getList() != null) {
            list.addAll(data.getList());
        }
        mHeaderList.clear();
        mIndexBarList.clear();
        itemList.clear();
        // Flat index of the next item, advanced once per bean, so each group's key is the index of
        // its first item.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            // The first group is always titled with the commonly-used string and indexed by an
            // arrow, whatever its own letter.
            if (i == 0) {
                mHeaderList.put(position, getString(R.string.commonly_used));
                mIndexBarList.put(position, "↑");
            } else {
                mIndexBarList.put(position, list.get(i).getFirstLetter());
                mHeaderList.put(position, list.get(i).getFirstLetter());
            }
            // Example: groups of 3, 2 and 4 beans give keys 0, 3 and 5 and nine items. A group
            // with no beans shares its key with the next group, whose letter then overwrites it in
            // both maps.
            for (SmsCountryEntity.SmsCountryListBean bean : list.get(i).getSmsCountryList()) {
                position++;
                itemList.add(bean);
            }
        }
        // Bar labels follow map insertion order, which is the section order.
        indexBar.setNavigators(new ArrayList<>(mIndexBarList.values()));
        mAdapter.notifyDataSetChanged();

        // The empty check runs only after the adapter has been notified of the new contents.
        if (mAdapter.getData().size() == 0) {
            noData();
        }

    }


    @OnClick(R.id.img_back)
    void onclickBack() {
        finish();
    }



}
