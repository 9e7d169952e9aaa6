/*
 * Lets the user find a place by typing and sends the chosen place back to the activity that
 * started it. initMap records privacy consent, starts the AMap view and jumps the camera to the
 * location stored in YbbApplication. Each text change sends an asynchronous input-tips query;
 * onGetInputtips keeps the tips that have coordinates in tips and shows them as PoiItem rows.
 * Tapping a row puts that tip's name, address, coordinates and district into the result intent and
 * finishes.
 */
package com.dx.ybb_user_android.ui.index;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.ui.index.poi.PoiResultAdapter;
import com.dx.ybb_user_android.utils.OnItemClickLisenter;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends BaseActivity implements Inputtips.InputtipsListener {
    AMap map;

    @BindView(R.id.map)
    MapView mapview;

    @BindView(R.id.iv_center_location)
    ImageView mIvCenterLocation;

    private UiSettings uiSettings;

    private ObjectAnimator centerAnimator;
    private LatLng currentLocation;
    private PoiResultAdapter adapter;
    /**
     * Tip chosen by the last row tap; every new suggestions reply resets it to null before tips is
     * rebuilt.
     */
    private Tip selectedTip;


    /**
     * Needs mapview.onCreate to have run first, since it pulls the AMap from the view. The map and
     * its UI settings are fetched only on the first call; later calls reuse them and only
     * recentre.
     */
    private void moveToCurrentLocation() {
        currentLocation = new LatLng(YbbApplication.getInstance().getLatitude(), YbbApplication.getInstance().getLongitude());
        if (map == null) {
            map = mapview.getMap();
            uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);       // 不显示缩放按钮
            uiSettings.setMyLocationButtonEnabled(false);   // 不显示定位按钮
            uiSettings.setScaleControlsEnabled(true);

        }

        // Prepares an 800 ms bounce of the centre pin, rising 80 pixels and coming back; this
        // method builds the animator but does not start it.
        centerAnimator = ObjectAnimator.ofFloat(mIvCenterLocation, "translationY", 0, -80, 0);
        centerAnimator.setDuration(800);


        // Jumps without animation to zoom 17, closer than the zoom 14 that animateTo uses.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.latitude, currentLocation.longitude), 17);
        map.moveCamera(cameraUpdate);
    }

    @BindView(R.id.et_content)
    AutoCompleteTextView contentEt;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private boolean suppressSearch = true;
    private int selectedIndex = 0;
    /**
     * Holds only tips that have a point, so getPoint is non-null for every entry read by the row
     * tap.
     */
    private List<Tip> tips = new ArrayList<>();

    private float zoomLevel = 14f;
    /**
     * Animated move at zoomLevel; skipped while the map has not been obtained by
     * moveToCurrentLocation.
     */
    private void animateTo(double latitude, double longitude) {

        if (null != map) {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
        }
    }
    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // Consent is recorded before mapview.onCreate creates the map.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        mapview = findViewById(R.id.map);
        // Forwards the saved state to the map view; onResume, onSaveInstanceState and onDestroy
        // below forward their lifecycle calls too.
        mapview.onCreate(savedInstanceState);
        moveToCurrentLocation();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PoiResultAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickLisenter() {
            @Override
            public void onItemClick(final int pos) {
                try {
                    suppressSearch = false;
                    selectedTip = tips.get(pos);
                    animateTo(tips.get(pos).getPoint().getLatitude(), tips.get(pos).getPoint().getLongitude());
                    if (selectedTip != null) {
                        Intent intent = new Intent();
                        intent.putExtra("addressName", selectedTip.getName());
                        intent.putExtra("addressInfo", selectedTip.getAddress());
                        // The caller receives latitude and longitude as strings, not numbers.
                        intent.putExtra("lat", String.valueOf(selectedTip.getPoint().getLatitude()));
                        intent.putExtra("lng", String.valueOf(selectedTip.getPoint().getLongitude()));
                        intent.putExtra("region", selectedTip.getDistrict());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } catch (Exception e) {
                    // Any failure, such as a position outside tips, is printed and the screen
                    // stays open with no result set.
                    e.printStackTrace();
                }
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including deleting the text down to nothing, starts a new query
                // with the trimmed text; its reply comes back to onGetInputtips on this activity.
                String newText = s.toString().trim();

                InputtipsQuery inputQuery = new InputtipsQuery(newText, "中国");
                inputQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(getContext(), inputQuery);
                inputTips.setInputtipsListener(MapSearchActivity.this);
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initial request with an empty keyword; no listener is attached to it
        InputtipsQuery inputquery = new InputtipsQuery("", "中国");
        Inputtips inputTips = new Inputtips(getContext(), inputquery);
        inputTips.requestInputtipsAsyn();
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                // Leaving by the back button sets no result, so the caller gets Android's default
                // RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map_search;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int responseCode) {

        // Rebuilt from scratch on each reply, so the rows reflect only the latest reply to arrive.
        tips.clear();
        selectedTip = null;
        List<PoiItem> items = new ArrayList<>();
        for(int i = 0; i < list.size(); i++)
        {
            Tip tip = list.get(i);
            // Tips without coordinates are dropped, since both the row tap and the result need a
            // point.
            if (tip.getPoint() == null)
                continue;

            tips.add(tip);
            // the rows show the tips in the same order, so a row's position indexes tips
            PoiItem item = new PoiItem("", tip.getPoint(), tip.getName(), tip.getAddress());
            item.setProvinceName(tip.getDistrict());
            item.setCityName("");
            item.setAdName("");
            items.add(item);
        }
        // The adapter exists only after initView; a reply before that still refills tips but shows
        // no rows.
        if (adapter != null) {
            adapter.setItems(items);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }
}
