/*
 * Supplies the order-list pages for a tabbed pager. The titles list gives both the page count and
 * each tab label, and getItem builds every page with OrderFragment.newInstance, passing a status
 * string chosen by position.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 passes an empty status, position 1 passes "-1", and position 2 or any later
        // one passes "8", so a titles list longer than three entries repeats the "8" page.
        String status = "";
        if (position == 0)
            status = "";
        else if (position == 1)
            status = "-1";
        else
            status = "8";
        return OrderFragment.newInstance(status);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
