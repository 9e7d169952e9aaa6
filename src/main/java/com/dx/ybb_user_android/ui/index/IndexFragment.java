/*
 * Home screen where the user picks a start and an end address through a map screen, picks a
 * vehicle type from tabs, and then moves on to a confirm screen. initView wires up the banner and
 * an empty pager, then asks the presenter for car types and banner pictures. response handles what
 * 1 (car types) and what 2 (pictures). Car-type pages are appended to pageViews, a list the pager
 * adapter holds by reference, so notifyDataSetChanged shows them. Address picks come back through
 * onActivityResult, and tv_ok only proceeds once both addresses have a latitude.
 */
package com.dx.ybb_user_android.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseFragment;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.AddressInfo;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.IndexPic;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.presenter.HomePresenter;
import com.dx.ybb_user_android.ui.me.MessageActivity;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment<HomePresenter> implements EntityView {
    /**
     * Filled from the map pick with request code 10086; tv_ok reads its lat to decide whether a
     * start address was chosen.
     */
    AddressInfo startAddress = new AddressInfo();
    AddressInfo endAddress = new AddressInfo();
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Kept in step with pageViews: entry i is the title getPageTitle returns for page i.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * The same list object is handed to IndexPagerAdapter, so adding views here changes what the
     * pager can show.
     */
    private List<View> pageViews = new ArrayList<>();
    IndexPagerAdapter pagerAdapter;
    List<CarType> carTypes;
    LayoutInflater inflater;
    private View currentCarView;
    /**
     * Set to the first car type on load, then follows the selected tab; it stays null if no car
     * types arrive and is passed to the confirm screen as it is.
     */
    CarType selectedCar;

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {

        // Each banner item loads its Pic's ad image URL into the item's ImageView with Picasso.
        banner.setAdapter(new BGABanner.Adapter<ImageView, IndexPic.Pic>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, IndexPic.Pic model, int position) {
                Picasso.with(getContext()).load(model.getAdImgUrl()).into(itemView);
            }
        });
        inflater = LayoutInflater.from(getActivity());
        pagerAdapter = new IndexPagerAdapter(pageViews);
        // The pager starts with no pages and fills once car types arrive in response.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        presenter.loadCarTypes();
        presenter.loadIndexPic();

        // Sizes the banner to the full screen width at a 750:268 ratio using integer division, so
        // a 1080 px wide screen gives a height of 1080*268/750 = 385. The cast needs the banner's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 268 / 750;
        banner.setLayoutParams(layoutParams);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves both addresses and their labels unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String addressName = data.getStringExtra("addressName");
        String addressInfo = data.getStringExtra("addressInfo");
        String lat = data.getStringExtra("lat");
        String lng = data.getStringExtra("lng");
        String region = data.getStringExtra("region");
        // 10086 picks the start address, any other request the end address
        if (requestCode == 10086) {
            startAddress.setAddressInfo(addressInfo);
            startAddress.setAddress(addressName);
            startAddress.setLat(lat);
            startAddress.setLng(lng);
            startAddress.setRegion(region);
            startTv.setText(addressName);
            // The label's colour switches to the normal text colour to show that an address has
            // been chosen.
            startTv.setTextColor(getResources().getColor(R.color.textcolor_first));
        } else {
            endAddress.addressInfo = addressInfo;
            endAddress.address = addressName;
            endAddress.lat = lat;
            endAddress.lng = lng;
            endAddress.setRegion(region);
            endTv.setText(addressName);
            endTv.setTextColor(getResources().getColor(R.color.textcolor_first));
        }

    }

    /**
     * The two map pickers return early because they start their activity for a result. The message
     * and confirm cases build an intent that the single startActivity at the end launches.
     * iv_person only posts an event and leaves intent null, so nothing is started.
     */
    @OnClick({R.id.iv_person, R.id.tv_end, R.id.tv_start, R.id.iv_message, R.id.tv_ok})
    public void onClick(View view) {
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.iv_message:
                intent = new Intent(getContext(), MessageActivity.class);
                break;
            case R.id.iv_person:
                EventBus.getDefault().post(MessageWrap.getInstance("indexToMe"));
                break;
            case R.id.tv_end:
                intent = new Intent(getActivity(), MapActiivty.class);
                startActivityForResult(intent, 10087);
                return;
            case R.id.tv_ok:
                // Only the latitude is checked, as the sign that an address was picked; the start
                // address is checked before the end address.
                if (TextUtils.isEmpty(startAddress.lat)) {
                    ToastUtils.showToast("请选择出发地址");
                    return;
                }
                if (TextUtils.isEmpty(endAddress.lat)) {
                    ToastUtils.showToast("请选择目的地址");
                    return;
                }
                intent = new Intent(getActivity(), ConfirmActivity.class);
                bundle = new Bundle();
                // Both addresses and the chosen car type travel to ConfirmActivity as Serializable
                // extras.
                bundle.putSerializable("startAddress", this.startAddress);
                bundle.putSerializable("endAddress", this.endAddress);
                bundle.putSerializable("carType", this.selectedCar);
                intent.putExtras(bundle);

                break;
            case R.id.tv_start:
                intent = new Intent(getActivity(), MapActiivty.class);
                startActivityForResult(intent, 10086);

                return;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_index;
    }

    /**
     * what 1 carries a List of CarType and what 2 an IndexPic. Any other value is ignored.
     */
    @Override
    public void response(int what, final Object data) {
        switch (what) {
            case 1:
                carTypes = new ArrayList<>();
                carTypes.addAll((List<CarType>) data);
                if (carTypes.size() > 0) {
                    selectedCar = carTypes.get(0);
                }
                for (int i = 0; i < carTypes.size(); i++) {
                    // One card per car type, showing its image and a tonnage label; the car type's
                    // name becomes both the tab text and the page title.
                    currentCarView = inflater.inflate(R.layout.layout_index_car, null);
                    TextView weightTv = currentCarView.findViewById(R.id.tv_weight);
                    ImageView carIv = currentCarView.findViewById(R.id.iv_car);
                    String url = carTypes.get(i).getCardImg();
                    Picasso.with(getContext()).load(url).into(carIv);
                    weightTv.setText("载重:" + carTypes.get(i).getTonnage());
                    tabTitles.add(carTypes.get(i).getName());
                    // Only the first tab is added as selected, which matches selectedCar being set
                    // to carTypes.get(0).
                    mTabLayout.addTab(mTabLayout.newTab().setText(carTypes.get(i).getName()), i == 0);
                    pageViews.add(currentCarView);
                }
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tab positions line up with the indexes in carTypes because tabs were
                        // added in list order.
                        selectedCar = carTypes.get(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                pagerAdapter.notifyDataSetChanged();
                break;
            case 2:
                // The banner data is posted to the UI thread before setData is called.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        banner.setData(((IndexPic) data).getList(),null);
                    }
                });
                break;
        }
    }

    /**
     * Serves views that already exist from the shared list instead of creating them; each page's
     * view is also its key object.
     */
    class IndexPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public IndexPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is attached to the container and returned as the key, which
            // isViewFromObject then matches by identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
