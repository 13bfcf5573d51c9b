/*
 * Shows the outcome of a check-in: a success or failure title and icon, an optional error message
 * and, when location data is passed, a map with the check point and the user's position. The
 * arguments are copied into fields in setArguments, and initData builds the views from them.
 * showMap runs only when a location and both target coordinates are present. The fragment forwards
 * its own resume, pause and destroy events to the map view.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.brarito.person.R;
import com.brarito.person.util.RxViewUtils;

public class MonitorCheckResultFragment extends BaseFragment {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.mmap)
    MapView mMapView;
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.iv_fail)
    ImageView ivFail;
    private int type;
    private String message;
    private BaiduMap mBaiduMap;
    private String latitude;
    private String longitude;
    private BDLocation location;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Expects a non-null bundle. A missing type reads as 0, which is CHECK_SUCCESS, and
        // missing strings or a missing location read as null; for example, reportSuccess passes
        // only the type, which gives a success screen with no message and no map.
        type = args.getInt("type");
        message = args.getString("message");
        location = args.getParcelable("location");
        latitude = args.getString("latitude");
        longitude = args.getString("longitude");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_check_result;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("在岗监测");
        hideBackBtn();
        tvErrorInfo.setText(message);
        tvErrorInfo.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Any type other than CHECK_SUCCESS shows the failure title, but an icon appears only for
        // 0 or 1, so a type of 2 shows neither icon.
        tvTipsTitle.setText(type == CHECK_SUCCESS ? "签到成功" : "签到失败");
        ivFail.setVisibility(type == CHECK_FAIL ? View.VISIBLE : View.GONE);
        ivSuccess.setVisibility(type == CHECK_SUCCESS ? View.VISIBLE : View.GONE);
        tvBack.setText(type == CHECK_SUCCESS ? "返回工作台" : "返回在岗监测");

        // Only the out-of-range failure from the check screen supplies all three values, so only
        // that case draws a map.
        if (location != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            showMap();
        }
        RxViewUtils.click(tvBack, v -> getActivity().finish());
    }


    private void showMap() {
        // First centres on the check point at zoom 15; zoomToSpan then animates again to fit both
        // points.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(latLng)
                        .zoom(15)
                        .build()));
        renderTargetLocation();
        renderMyLocation();
        zoomToSpan(location);
        mMapView.setVisibility(View.VISIBLE);
    }

    private void zoomToSpan(BDLocation location) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        // Bounds built from both points let the camera fit the check point and the fix together,
        // with a padding of 50 on each side.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), 50, 50, 50, 50);
        mBaiduMap.animateMapStatus(update);
    }

    private void renderTargetLocation() {
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The label is a separate text overlay at the same point as the marker icon.
        TextOptions textOptions = new TextOptions()
                .text("签到地点")
                .bgColor(0x73E686)
                .fontSize(24)
                .fontColor(0xFF000000)
                .position(latLng);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.check_position);
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        mBaiduMap.addOverlay(overlayOptions);
        mBaiduMap.addOverlay(textOptions);
    }

    private void renderMyLocation() {
        // Uses the fix carried in the arguments, not a live location.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        TextOptions textOptions = new TextOptions()
                .text("当前地点")
                .bgColor(0x15C8E0)
                .fontSize(24)
                .fontColor(0xFF000000)
                .position(latLng);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.current_position);
        OverlayOptions myOverlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        mBaiduMap.addOverlay(myOverlayOptions);
        mBaiduMap.addOverlay(textOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a field already cleared by unbind; MapView expects its destroy,
        // resume and pause calls to be forwarded from the host.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Values carried under "type"; 0 is also what a missing type reads as.
     */
    public static final int CHECK_SUCCESS = 0;
    public static final int CHECK_FAIL = 1;
}
