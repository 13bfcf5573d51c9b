/*
 * Shows one location on a Baidu map. initData reads a LatLng from the "position" extra, animates
 * the map to it at zoom 15 and adds a marker with the icon_gcoding image at the same point. The
 * MapView's resume, pause and destroy calls follow the activity lifecycle. A granted coarse or
 * fine location permission runs initData again.
 */
package com.brarito.person.ui.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.brarito.person.R;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.ToastUtils;

/**
 * 显示位置的地图
 *
 */

public class BaiduMapShowActivity extends BaseActivity {

    MapView mMapView;
    BaiduMap mBaiduMap;
    /**
     * Read from the intent in initData and used as both the camera target and the marker position.
     */
    private LatLng center;

    @Override
    public int getLayout() {
        return R.layout.fragment_map_show;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("位置");
        center = getIntent().getParcelableExtra("position");
        mMapView = findViewById(R.id.mmap);
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(center)
                .zoom(15)
                .build()));


        // The same descriptor serves as the marker icon; bitmap1 is only another reference to it.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        //构建Marker图标
        BitmapDescriptor bitmap1 = bitmap;
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(center)
                .icon(bitmap1);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_COARSE_LOCATION || requestCode == PermissionUtils.REQUEST_FINE_LOCATION) {
            // Only the first grant result is checked; when it is granted, the whole map setup runs
            // again, including adding the marker.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            } else {
                ToastUtils.show("请去设置打开定位权限，否则将无法正常完成操作");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBaiduMap is assigned in initData right after mMapView, so this checks that the map view
        // was set up before destroying it.
        if (mBaiduMap != null) {
            mMapView.onDestroy();
        }
    }
}
