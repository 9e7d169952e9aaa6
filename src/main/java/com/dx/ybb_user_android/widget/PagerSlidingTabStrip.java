/*
 * Row of equal-width text tabs, one per ViewPager page, that keeps the current page's tab
 * highlighted and reports taps. setViewPager builds the tabs from the adapter's titles and
 * registers a page listener. That listener highlights the new page and forwards every event to the
 * listener set with setOnPageChangeListener. A tap switches the page and tells the title listener
 * whether it was a single or a double tap. The pager must already have its adapter, and the page
 * count is read only at that call.
 */
package com.dx.ybb_user_android.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dx.ybb_user_android.R;

/**
 * 页面标题栏：ViewPager 每页一个标题，当前页高亮；点击标题切换页面，快速点两次为双击
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private static final long DOUBLE_CLICK_MS = 300;

    private ViewPager pager;
    /**
     * Receives every page event this strip gets. It may be set before or after setViewPager,
     * because it is read when each event arrives.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnPagerTitleItemClickListener titleItemClickListener;
    private long lastClickTime;
    /**
     * -1 means no tab has been tapped yet, so the first tap is never a double tap.
     */
    private int lastClickIndex = -1;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The tabs are rebuilt from scratch on each call.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClicked(index);
                }
            });
            // Zero width with weight 1 splits the strip equally, so 4 tabs get a quarter each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The highlight follows the page whether it changed by a swipe or by a tab tap.
                highlight(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Sets the initial highlight, because onPageSelected fires only when the page changes.
        highlight(pager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        titleItemClickListener = listener;
    }

    private void titleClicked(int index) {
        long now = SystemClock.uptimeMillis();
        // A tap counts as a double tap only on the same tab within 300 ms. Taps on tab 2 at 1000
        // and 1250 ms give a double tap; taps at 1000 and 1400 ms give two single taps. The time
        // updates on every tap, so a third quick tap is another double tap.
        boolean doubleClick = index == lastClickIndex && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickIndex = index;
        lastClickTime = now;
        // The page switches on single and double taps alike.
        pager.setCurrentItem(index);
        if (titleItemClickListener != null) {
            if (doubleClick) {
                titleItemClickListener.onTitleDoubleClick(index);
            } else {
                titleItemClickListener.onTitleClick(index);
            }
        }
    }

    /**
     * Children are cast to TextView, the type setViewPager adds.
     */
    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.titleBlue : R.color.textcolor_first));
        }
    }

    public interface OnPagerTitleItemClickListener {
        void onTitleClick(int index);

        void onTitleDoubleClick(int index);
    }
}
