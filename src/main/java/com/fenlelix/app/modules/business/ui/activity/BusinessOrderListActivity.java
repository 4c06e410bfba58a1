/*
 * Hosts a pager with three tabs of order lists. Each tab is the same BusinessOrderListFragment
 * class, given a "Status" string argument: all, unused or completed, in that order. The activity
 * has no presenter and injects nothing. It listens on the default EventBus from initView until
 * onDestroy, and a ValueHolder event rewrites the first tab's title to include the holder's value
 * as a count.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.b.ValueHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.business.constant.BusinessConstants;
import com.fenlelix.app.modules.business.ui.fragment.BusinessOrderListFragment;
import com.fenlelix.app.modules.order.constant.OrderStatus;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订单列表
 */

public class BusinessOrderListActivity extends BaseToolbarActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Empty because this activity has no presenter and no component to build.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events posted before initView or after
        // onDestroy are not received.
        EventBus.getDefault().register(this);
        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Each tab gets its own Bundle, carrying its filter under the "Status" key.
        Bundle bundleAll = new Bundle();
        bundleAll.putString("Status", BusinessConstants.STATUS_ALL);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_all), BusinessOrderListFragment.class, bundleAll));

        Bundle bundleUnused = new Bundle();
        bundleUnused.putString("Status", OrderStatus.UNUSED);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_Unused), BusinessOrderListFragment.class, bundleUnused));

        Bundle bundleCompleted = new Bundle();
        bundleCompleted.putString("Status", OrderStatus.COMPLETED);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_completed), BusinessOrderListFragment.class, bundleCompleted));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Runs on the main thread, which the TextView update requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueHolder holder){
        if(holder != null){
            // Looks up a custom_text view inside the first tab, and if none exists the title is
            // left as it is. For a value of 12, the title becomes the all-orders label followed by
            // （12）.
            View view = mTabLayout.getTabAt(0).findViewById(R.id.custom_text);
            if(view != null){
                ((TextView)view).setText(getString(R.string.Order_status_all)+"（"+holder.getValue()+"）");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
