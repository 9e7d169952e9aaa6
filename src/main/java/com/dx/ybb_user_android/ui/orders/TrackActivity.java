/*
 * Shows an order's route on a map with the driver's position, the driver's avatar, name and car,
 * and a button that dials the driver. initView reads the order from the intent and parses its
 * start and end coordinates. initMap then marks those two points and starts an asynchronous
 * drive-route query. When the route comes back, onDriveRouteSearched clears the map, draws the
 * first path and asks the presenter for the driver's location. That location returns through
 * response and adds a car marker.
 */
package com.dx.ybb_user_android.ui.orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.DriverLocation;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.orders.overlay.DriveRouteOverlay;
import com.dx.ybb_user_android.utils.AMapUtil;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @description 跟踪订单
 */
public class TrackActivity extends BaseActivity<OrderPresenter> implements RouteSearch.OnRouteSearchListener, EntityView {
    @BindView(R.id.route_map)
    MapView mapView;
    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_car)
    TextView carTv;
    /**
     * Order passed in under the "orderInfo" extra. Its coordinates, driver name, car, avatar,
     * receive id and phone number feed the later steps.
     */
    OrderDetail orderDetail;
    private LatLonPoint startPoint = null;//起点
    private LatLonPoint endPoint = null;//终点
    private MarkerOptions markerOptions;
    Marker driverMarker;//司机经纬度
    /**
     * Created in initRouteSearch with this activity as its listener, so query results arrive in
     * the route callbacks below.
     */
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;// 驾车模式查询结果
    /**
     * Map of mapView, read once in initRouteSearch. The markers, the route overlay and clear all
     * act on it.
     */
    private AMap aMap;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Reads getMap, so it runs after mapView.onCreate. An AMapException from the RouteSearch
     * constructor is only printed, and routeSearch stays null.
     */
    private void initRouteSearch() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only routeType 2 starts a query; any other value does nothing. driveMode is passed as the
     * drive mode.
     */
    public void calculateDriveRoute(int routeType, int driveMode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, driveMode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result is not returned here; it arrives later through onDriveRouteSearched.
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    //创建起始点位置
    private void addStartEndMarkers() {
        // Both markers use the points parsed in initView, converted to map LatLng values.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The MapView gets onCreate before anything uses its map, so this call comes before
        // initRouteSearch, which calls getMap.
        mapView.onCreate(savedInstanceState);
        initRouteSearch();
        addStartEndMarkers();
        // Needs routeSearch from initRouteSearch above. Both the markers and the query use
        // startPoint and endPoint from initView.
        calculateDriveRoute(2, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_track;
    }

    @Override
    public void initView() {
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderInfo");
        // The Y strings are passed as latitude and the X strings as longitude. For example, Y
        // "31.2" with X "121.5" gives latitude 31.2 and longitude 121.5. A non-numeric string
        // makes parseDouble throw NumberFormatException.
        startPoint = new LatLonPoint(Double.parseDouble(orderDetail.getLngStartY()), Double.parseDouble(orderDetail.getLngStartX()));
        endPoint = new LatLonPoint(Double.parseDouble(orderDetail.getLngEndY()), Double.parseDouble(orderDetail.getLngEndX()));
        // The avatar path is appended to AppConfig.imageUrl. The placeholder shows until the image
        // loads.
        Picasso.with(getContext()).load(AppConfig.imageUrl + orderDetail.getAvatar()).placeholder(R.mipmap.icon_driver_placeholder_avatar).into(avatarIv);
        nameTv.setText(orderDetail.getReceiveName());
        carTv.setText(orderDetail.getCart());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在onResume方法中调用MapView.onResume()，实现Map生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在onPause方法中调用MapView.onPause()，实现Map生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在onDestroy方法中调用MapView.onDestroy()，实现Map生命周期管理
        mapView.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing first removes all markers and any earlier overlay. The driver location is
        // requested after the clear, whatever the error code, so the car marker added later in
        // response is not wiped by it.
        aMap.clear();
        presenter.getDriverLocation(orderDetail.getReceiveId());
        // Only code 1000 draws a route. Other codes, a null result, null paths and an empty path
        // list all leave the map without a route.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first returned path is drawn; a null first path stops here.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(getContext(),
                            aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // Node icons are hidden and the line is drawn in a single colour. zoomToSpan
                    // then fits the camera to the drawn route.
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setColorfulLine(false);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void response(int what, Object object) {
        // Only result code 82 is handled. A null object, or a coordinate string equal to exactly
        // "0.0", counts as no location and shows a toast.
        if (what == 82) {
            if (object == null) {
                ToastUtils.showToast("暂无司机位置");
                return;
            }
            DriverLocation driverLocation = (DriverLocation) object;
            // The check compares text, so only the exact string "0.0" counts as missing. A value
            // such as "0" is parsed and drawn as a marker.
            if (driverLocation.getLat().equals("0.0") || driverLocation.getLng().equals("0.0")) {
                ToastUtils.showToast("暂无司机位置");
            } else {
                markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.customcar)).position(new LatLng(Double.parseDouble(driverLocation.lat), Double.parseDouble(driverLocation.lng)))
                        .draggable(true);
                // The marker is kept in driverMarker. Each handled response adds a new marker; it
                // does not move an existing one.
                driverMarker = aMap.addMarker(markerOptions);
            }

        }

    }

    @OnClick({R.id.iv_dial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dial:
                // ACTION_DIAL opens the dialer with the order's phone number filled in, and the
                // user still has to place the call.
                Intent telIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                telIntent.setData(data);
                startActivity(telIntent);
                break;
            default:
                break;
        }
    }
}
