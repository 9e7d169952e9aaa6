/*
 * Lets the user pick a place by typing. Each text change starts an asynchronous AMap POI search;
 * onPoiSearched refills the shared poiItems list, refreshes the adapter and moves the camera to
 * the first hit. Tapping a result moves the map there, builds a region string and returns the
 * place as extras with RESULT_OK. The MapView gets its lifecycle calls forwarded from initMap
 * through onDestroy, and privacy consent is declared before super.onCreate.
 */
package com.dx.ybb_user_android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.ui.index.poi.PoiSearchAdapter;
import com.dx.ybb_user_android.utils.AMapUtil;
import com.dx.ybb_user_android.utils.OnItemClickLisenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：按关键字搜索地点，点选结果后返回 addressName、addressInfo、lat、lng、region
 */
public class MapActiivty extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView mapview;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PoiSearchAdapter adapter;
    /**
     * One list instance shared with the adapter; it is cleared and refilled in place on each
     * result.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Text of the most recent search, handed to the adapter with the results.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐私合规接口须在地图创建之前调用
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        adapter = new PoiSearchAdapter(this, poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickLisenter() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes poiItems, the same list the adapter shows.
                PoiItem item = poiItems.get(pos);
                moveTo(item);
                // When the province and city names match, the province is dropped so the name is
                // not repeated. 北京市, 北京市, 朝阳区 gives 北京市朝阳区, while 广东省, 广州市, 天河区 gives 广东省广州市天河区.
                String region = item.getProvinceName().equals(item.getCityName()) ? item.getCityName() + item.getAdName()
                        : item.getProvinceName() + item.getCityName() + item.getAdName();
                Intent intent = new Intent();
                intent.putExtra("addressName", item.getTitle());
                intent.putExtra("addressInfo", item.getSnippet());
                // Coordinates travel as decimal strings, so the caller must parse them.
                intent.putExtra("lat", String.valueOf(item.getLatLonPoint().getLatitude()));
                intent.putExtra("lng", String.valueOf(item.getLatLonPoint().getLongitude()));
                intent.putExtra("region", region);
                // The picked place reaches the caller through its activity result. Backing out
                // instead leaves the default RESULT_CANCELED with no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text goes straight to a new search on every change, including when
                // it becomes empty.
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        // Set before the search starts, so the callback pairs the results with this text.
        keyword = text;
        try {
            PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(text, "", ""));
            poiSearch.setOnPoiSearchListener(this);
            // The result arrives later in onPoiSearched, because this activity is the listener.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // On failure no search runs and the list keeps its previous results.
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Clearing first means a failed search shows an empty list.
        poiItems.clear();
        // Only code 1000 with a non-null result fills the list.
        if (resultCode == 1000 && result != null) {
            poiItems.addAll(result.getPois());
        }
        adapter.setItemsWithKeyword(poiItems, keyword);
        // 第一条结果默认选中，地图移到它
        if (!poiItems.isEmpty()) {
            moveTo(poiItems.get(0));
        }
    }

    private void moveTo(PoiItem item) {
        mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(item.getLatLonPoint()), 16));
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        // MapView needs the host's lifecycle calls forwarded; this one hands over the saved state.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }
}
