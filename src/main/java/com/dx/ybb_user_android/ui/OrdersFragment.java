/*
 * Builds the orders screen as a tabbed pager. initView copies the tab titles into a list and gives
 * them to an OrderPagerAdapter, which supplies the pages. It then links the tab strip to the pager
 * and opens the first tab. initView relies on the pager and tabs fields having been bound from the
 * layout that provideContentViewId names.
 */
package com.dx.ybb_user_android.ui;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseFragment;
import com.dx.ybb_user_android.ui.orders.OrderPagerAdapter;
import com.dx.ybb_user_android.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class OrdersFragment extends BaseFragment {
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    public static OrdersFragment newInstance(){
        return new OrdersFragment();
    }
    
    /**
     * The adapter receives one title per entry, so the length of this array sets the number of
     * tabs. Because the array is public and static, a change made to it is seen by every instance.
     */
    public static String[] titles = new String[] { "全部", "服务中", "已完成" };
    
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void initView() {
        ArrayList<String> titleList = new ArrayList<>();
        for(int i = 0; i < titles.length; i++){
            titleList.add(titles[i]);
        }
        // The pages are this fragment's children, so they go and come back with its view.
        pager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), titleList));
        tabs.setViewPager(pager);
        // Index 0 is the first title, "全部", so that is the tab shown when the screen opens.
        pager.setCurrentItem(0);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setOnPagerTitleItemClickListener(new PagerSlidingTabStrip.OnPagerTitleItemClickListener() {
            @Override
            public void onTitleClick(int index) {

            }

            @Override
            public void onTitleDoubleClick(int index) {

            }
        });
    }
}
