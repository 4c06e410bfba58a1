/*
 * Shows the user's orders as six swipeable tabs, each an OrderListFragment given a different
 * OrderStatus value as its argument. initView builds the page list in tab order and hands it to a
 * pager adapter on the ViewPager. It then links the SmartTabLayout to that pager. Nothing is
 * injected or loaded by this activity itself; the status argument is all each page receives.
 */
package com.fenlelix.app.modules.order.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.order.constant.OrderStatus;
import com.fenlelix.app.modules.order.ui.fragment.OrderListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

public class OrderListActivity extends BaseToolbarActivity {
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Left empty: nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The layout must contain both viewpager_tab and viewpager, because the @BindView fields
        // above are looked up in it.
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {

        // Pages appear in the order they are added, so this sequence fixes the tab order: all,
        // unpaid, unused, completed, cancelled, expired.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Each page gets its own Bundle, so no two fragments share one arguments instance.
        Bundle allBundle = new Bundle();
        // OrderListFragment reads the filter under the "Status" key.
        allBundle.putString("Status",OrderStatus.ALL);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_all), OrderListFragment.class, allBundle));

        Bundle unpaidBundle = new Bundle();
        unpaidBundle.putString("Status",OrderStatus.UNPAID);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_Unpaid), OrderListFragment.class, unpaidBundle));

        Bundle unusedBundle = new Bundle();
        unusedBundle.putString("Status",OrderStatus.UNUSED);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_Unused), OrderListFragment.class, unusedBundle));

        Bundle completedBundle = new Bundle();
        completedBundle.putString("Status",OrderStatus.COMPLETED);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_completed), OrderListFragment.class, completedBundle));

        Bundle cancelledBundle = new Bundle();
        cancelledBundle.putString("Status",OrderStatus.CANCELLED);
        pages.add(FragmentPagerItem.of(getString(R.string.Order_status_Cancelled), OrderListFragment.class, cancelledBundle));

        Bundle expiredBundle = new Bundle();
        expiredBundle.putString("Status",OrderStatus.EXPIRED);
        pages.add(FragmentPagerItem.of(getString(R.string.expired), OrderListFragment.class, expiredBundle));

        // The adapter builds each page fragment from its class and bundle through the support
        // fragment manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab layout builds its tabs from the titles of the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
