/*
 * Exercises the home tab of the main screen. The bottom radio buttons and the person icon move the
 * outer pager, and the car-type tabs and banner fill from server replies. Addresses chosen in the
 * map picker flow back into the fragment before the confirm screen is opened. The pick helper
 * replays one round trip through the picker: tap an address field, launch the map activity with
 * the captured request, search, tap the first result and feed the result back to the main
 * activity. The address test uses it for both departure and destination.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.bean.AddressInfo;
import com.dx.ybb_user_android.ui.me.MessageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

public class IndexFragmentTest extends AppTestBase {

    /**
     * Takes the first fragment registered with the fragment manager; the first test checks that
     * this is the home fragment by comparing its view with the pager's first child.
     */
    private IndexFragment home(MainActivity main) {
        return (IndexFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeIsTheFirstTabAndThePersonIconSwitchesToMine() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        assertTrue(home(main).getView() == pager.getChildAt(0));
        ((RadioButton) main.findViewById(R.id.main_tab_cart)).performClick();
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.main_tab_index)).performClick();
        // From the home tab, the person icon must both check the mine radio button and move the
        // pager to page 2.
        click(main, R.id.iv_person);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_mine)).isChecked());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void bannerAndCarTabsComeFromTheServer() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        IndexFragment home = home(main);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        BGABanner banner = main.findViewById(R.id.banner);
        // Waits for both server replies: three car types for the tabs and two banner images.
        waitUntil(() -> tabs.getTabCount() == 3 && banner.getItemCount() == 2);
        assertEquals("小面包车", tabs.getTabAt(0).getText().toString());
        assertEquals("厢式货车", tabs.getTabAt(2).getText().toString());
        ViewPager pages = main.findViewById(R.id.vp_content);
        // Each car page shows its car's load, so the first car type reads as a 0.5 ton load.
        TextView weight = pages.getChildAt(0).findViewById(R.id.tv_weight);
        assertEquals("载重:0.5吨", weight.getText().toString());
        ImageView car = pages.getChildAt(0).findViewById(R.id.iv_car);
        // Images load asynchronously, so the test waits for the drawables instead of asserting at
        // once.
        waitUntil(() -> car.getDrawable() != null);
        waitUntil(() -> banner.getItemImageView(0).getDrawable() != null);
        // Selecting a tab updates both selectedCar and the content pager: tab index 2 maps to car
        // id "3" and page 2.
        assertEquals("1", home.selectedCar.getId());
        tabs.getTabAt(2).select();
        assertEquals("3", home.selectedCar.getId());
        assertEquals(2, pages.getCurrentItem());

        click(main, R.id.iv_message);
        assertTrue(started(main, MessageActivity.class));
    }

    /** Searches the map picker, taps the first result and hands the result back to the home screen. */
    private AddressInfo pick(MainActivity main, int viewId, String keyword) {
        // The click starts the map picker. nextStarted returns that intent, so the test can launch
        // the picker from it and later deliver the result against the same request.
        click(main, viewId);
        Intent request = nextStarted(main);
        MapActiivty map = start(MapActiivty.class, request);
        type(map, R.id.et_search, keyword);
        RecyclerView list = map.findViewById(R.id.recyclerView);
        // Search results arrive asynchronously, and the list stays empty until the reply for the
        // keyword is bound.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Tapping a result must finish the picker with RESULT_OK and leave the chosen address in
        // its result intent.
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The result is delivered by hand with the original request, so the main activity can
        // route it to the right field; idle then runs the posted UI work.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
        // The clicked view decides which field is returned: tv_start fills startAddress, and any
        // other id is read as endAddress.
        return viewId == R.id.tv_start ? home(main).startAddress : home(main).endAddress;
    }

    @Test
    public void addressesPickedOnTheMapReachTheConfirmScreen() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        // Confirming with no addresses asks for the departure first. Once the departure is set,
        // the next tap asks for the destination, which shows the checks run in that order.
        click(main, R.id.tv_ok);
        assertEquals("请选择出发地址", ShadowToast.getTextOfLatestToast());

        AddressInfo start = pick(main, R.id.tv_start, "北京站");
        assertEquals("北京站", ((TextView) main.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("东城区毛家湾胡同甲13号", start.getAddressInfo());
        assertEquals("39.9029", start.getLat());
        assertEquals("116.4272", start.getLng());
        assertEquals("北京市东城区", start.getRegion());
        click(main, R.id.tv_ok);
        assertEquals("请选择目的地址", ShadowToast.getTextOfLatestToast());

        pick(main, R.id.tv_end, "天河");
        assertEquals("天河体育中心", ((TextView) main.findViewById(R.id.tv_end)).getText().toString());
        assertEquals("广东省广州市天河区", home(main).endAddress.getRegion());
        // The confirm button also needs a selected car, and that is only set once the car types
        // have loaded from the server.
        waitUntil(() -> home(main).selectedCar != null);
        click(main, R.id.tv_ok);
        Intent confirm = nextStarted(main);
        // The confirm intent carries both AddressInfo objects as serializable extras.
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("北京站", ((AddressInfo) confirm.getSerializableExtra("startAddress")).getAddress());
        assertEquals("23.1376", ((AddressInfo) confirm.getSerializableExtra("endAddress")).getLat());
    }
}
