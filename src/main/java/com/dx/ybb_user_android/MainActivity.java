/*
 * Hosts the three bottom tabs as pages of a ViewPager and keeps the pager and the radio group in
 * step both ways: swiping checks the matching button, and checking a button moves the pager
 * without animation. The tabs array and the fragments list share one index order, and both
 * listeners rely on it. During setup the activity also subscribes to EventBus, starts
 * JWebSocketClientService and asks the presenter to check for an update using the installed
 * versionCode. A reply with tag 86 opens UpdateActivity.
 */
package com.dx.ybb_user_android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.UpdateInfo;
import com.dx.ybb_user_android.presenter.HomePresenter;
import com.dx.ybb_user_android.socket.JWebSocketClientService;
import com.dx.ybb_user_android.ui.OrdersFragment;
import com.dx.ybb_user_android.ui.index.IndexFragment;
import com.dx.ybb_user_android.ui.index.UpdateActivity;
import com.dx.ybb_user_android.ui.me.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、订单、我的三个标签页，底部单选组切换
 */
public class MainActivity extends BaseActivity<HomePresenter> implements EntityView {
    @BindView(R.id.viewpager_main)
    ViewPager viewpagerMain;
    @BindView(R.id.main_tab_index)
    RadioButton mainTabIndex;
    @BindView(R.id.main_tab_cart)
    RadioButton mainTabCart;
    @BindView(R.id.main_tab_mine)
    RadioButton mainTabMine;
    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;
    @BindView(R.id.top_view)
    View topView;

    /**
     * Filled once in initView in tab order: index 0 IndexFragment, 1 OrdersFragment, 2
     * MineFragment. The adapter reads it by page position.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        // Kept in the same order as fragments, so tabs[i] belongs to page i. A new tab must go in
        // here and in fragments at the same index.
        final RadioButton[] tabs = {mainTabIndex, mainTabCart, mainTabMine};
        fragments.add(IndexFragment.newInstance());
        fragments.add(OrdersFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // 三个页面都保留，切换时不重建
        viewpagerMain.setOffscreenPageLimit(2);
        // The adapter hands out the prebuilt fragments by position. With an off-screen limit of 2
        // over three pages, every page stays loaded from any position; from page 0, for example,
        // pages 1 and 2 both stay.
        viewpagerMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the group listener below, which selects this same page
                // again.
                tabs[position].setChecked(true);
            }
        });
        mainTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i].getId() == checkedId) {
                        // Only the button whose id matches moves the pager; false skips the scroll
                        // animation.
                        viewpagerMain.setCurrentItem(i, false);
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
        startService(new Intent(this, JWebSocketClientService.class));
        try {
            // The versionCode is sent as a decimal string. If the package lookup fails, the
            // exception is only printed and no update check is made.
            presenter.checkUpdate(String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap wrap) {
        // Any other message is ignored. Checking the mine button moves the pager to page 2 through
        // the group listener.
        if ("indexToMe".equals(wrap.getMessage())) {
            mainTabMine.setChecked(true);
        }
    }

    @Override
    public void response(int tag, Object data) {
        // Other tags and a null payload are ignored; isForce is passed on as its String.valueOf
        // text.
        if (tag == 86 && data != null) {
            UpdateInfo info = (UpdateInfo) data;
            startActivity(new Intent(this, UpdateActivity.class)
                    .putExtra("updateTip", info.getContents())
                    .putExtra("isForce", String.valueOf(info.getIsForce()))
                    .putExtra("updateUrl", info.getDownloadAddress())
                    .putExtra("newVersion", info.getVersionName()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
