/*
 * Shows why a punch or output entry failed, choosing the layout from a type code passed in the
 * arguments. setArguments copies the message, type, attendance type and optional clash, location
 * and schedule objects into fields, and initData later reads them to set the title, error text and
 * bottom area. The clash case lists the conflicting shift; the location case draws the check-in
 * spot and the current position on a Baidu map and fits both in view. The back button closes the
 * host activity, opening real-name certification first in the certification case, and the MapView
 * follows the fragment's resume, pause and destroy.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.AttClash;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

public class PunchFailedFragment extends BaseFragment {

    /**
     * Error text and failure kind; type is one of the FAILED_ constants, and a missing key reads
     * as 0, the normal case.
     */
    String message;
    int type;
    //FAILED_LOCATION = 2 上下班定位失败
    public static final int FAILED_NORMAL =0;
    public static final int FAILED_ATTCLASH =1;
    public static final int FAILED_LOCATION =2;
    public static final int FAILED_CERTIFICATION =3;
    //message
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    //bottom
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;


    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_att_clash)
    LinearLayout llAttClash;
    @BindView(R.id.mmap)
    MapView mMapView;

    AttClash attClash;
    String attType;
    BDLocation location;
    TalentCalenderDetail talentCalenderDetail;

    BaiduMap mBaiduMap;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Fields are filled as soon as arguments are set, so the bundle must be non-null and
        // initData sees these values only after this call.
        message = args.getString("message");
        type = args.getInt("type");
        attType = args.getString("att_type");
        // Optional extras stay null when absent; the clash case reads object, and the location
        // case reads both location and scheduling.
        if (args.containsKey("object")){
            attClash = (AttClash) args.getSerializable("object");
        }
        if (args.containsKey("location")){
            location = args.getParcelable("location");
        }
        if (args.containsKey("scheduling")){
            talentCalenderDetail = (TalentCalenderDetail) args.getSerializable("scheduling");
        }
    }

    @Override
    public void initInject() {
    }

    @Override
    public void initData() {
        // Without an attendance type the title reads as a generic failure; type 3 also swaps the
        // tips title for the failed output entry text.
        if (TextUtils.isEmpty(attType)){
            tvTitle.setText("失败");
        }else{
            tvTitle.setText(EntityStringUtils.getAttType(attType));
            if (attType.equals("3")){
                tvTipsTitle.setText("添加产量失败");
            }
        }
        tvErrorInfo.setText(message);
        // Only the clash and location cases show the detail area; the normal and certification
        // cases hide it with INVISIBLE, which keeps its space, and any other type leaves the
        // layout's defaults.
        switch (type){
            case FAILED_NORMAL:
                llAtt.setVisibility(View.INVISIBLE);
                tvBack.setText("返回我的任务");
                break;
            case FAILED_ATTCLASH:
                tvBack.setText("返回我的任务");
                llAtt.setVisibility(View.VISIBLE);
                llAttClash.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.GONE);
                // Hyphens are stripped from the scheduling date before it is shown after the shift
                // name.
                tvScheduling.setText(attClash.getSchedulingName()+" "+attClash.getSchedulingDate().replaceAll("-",""));
                tvTag.setText(attClash.getIndustryName());
                tvStart.setText(attClash.getWorkStartTime());
                tvEnd.setText(attClash.getWorkEndTime());
                break;
            case FAILED_LOCATION:
                tvBack.setText("返回我的任务");
                llAtt.setVisibility(View.VISIBLE);
                llAttClash.setVisibility(View.GONE);
                mMapView.setVisibility(View.VISIBLE);
                showMap();
                break;
            case FAILED_CERTIFICATION:
                llAtt.setVisibility(View.INVISIBLE);
                tvBack.setText("去实名认证");
                break;
        }
        // Finishes the host activity in every case; the certification case first starts
        // CertificationActivity from the application context.
        RxViewUtils.click(tvBack,o->{
            if (type == FAILED_CERTIFICATION){
                ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
            }
            getActivity().finish();
        });
    }

    /**
     * Centres on the check-in spot at zoom 15, adds both markers, then animates to a span holding
     * both points, so the final view is the span.
     */
    private void showMap() {
        // Latitude and longitude arrive as text; Double.parseDouble throws on null or non-numeric
        // values.
        LatLng target = new LatLng(Double.parseDouble(talentCalenderDetail.getLatitude()),
                Double.parseDouble(talentCalenderDetail.getLongitude()));
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(target)
                                .zoom(15).build()));
        renderTargetLocation();
        renderMyLocation();
        zoomToSpan(location);
    }

    /**
     * Fits the check-in spot and the given location into one bounds update with margins of 50 on
     * each side.
     */
    private void zoomToSpan(BDLocation target) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(Double.parseDouble(talentCalenderDetail.getLatitude()),
                Double.parseDouble(talentCalenderDetail.getLongitude())));
        builder.include(new LatLng(target.getLatitude(), target.getLongitude()));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), 50, 50, 50, 50);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Adds an icon marker and a text label at the same point, the schedule's check-in place.
     */
    private void renderTargetLocation() {
        LatLng ll = new LatLng(Double.parseDouble(talentCalenderDetail.getLatitude()),
                Double.parseDouble(talentCalenderDetail.getLongitude()));
        TextOptions textOptions = new TextOptions();
        textOptions.text("签到地点")
                .bgColor(0x73e686)
                .fontSize(24)
                .fontColor(0xff000000)
                .position(ll);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.check_position);
        MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(markerOptions);
        mBaiduMap.addOverlay(textOptions);
    }

    /**
     * Same pattern as renderTargetLocation, placed at the device location with its own icon and
     * label colour.
     */
    private void renderMyLocation() {
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        TextOptions textOptions = new TextOptions();
        textOptions.text("当前地点")
                .bgColor(0x15c8e0)
                .fontSize(24)
                .fontColor(0xff000000)
                .position(ll);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.current_position);
        MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(markerOptions);
        mBaiduMap.addOverlay(textOptions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_failed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle calls reach the map only while the bound view exists.
        if (mMapView != null)
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
        mMapView.onPause();
    }
}
