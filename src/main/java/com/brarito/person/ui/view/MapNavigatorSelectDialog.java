/*
 * A bottom-anchored dialog that offers to send one destination to an installed map app. The
 * constructor parses the latitude and longitude strings and keeps them as given for toBaiduMap. It
 * stores a BD2GCJ-converted copy for toGaoDeMap and toTencentMap. It then binds itself to the
 * layout as the view controller, with one installed flag per app from exist. Each to...Map method
 * builds a URI from the stored fields and starts an ACTION_VIEW activity with the original
 * Context.
 */
package com.brarito.person.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.model.LatLng;
import com.brarito.person.R;
import com.brarito.person.databinding.DialogMapNavigatorSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图导航选择
 *
 */

public class MapNavigatorSelectDialog extends Dialog {
    private Context mContext;
    private String mLongitude;
    private String mLatitude;
    private String mCJLongitude;
    private String mCJLatitude;
    //目的地
    private String mWorkPlace;

    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE_NAME = "com.tencent.map";

    public MapNavigatorSelectDialog(@NonNull Context context, String latitude, String longitude, String workPlace) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mLatitude = latitude;
        mLongitude = longitude;
        mWorkPlace = workPlace;

        //高德地图接受gcj02 需要转换
        LatLng bdLatLng = new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));

        LatLng gcjLatLng = BD2GCJ(bdLatLng);

        // String concatenation keeps the double's text form, for example 39.9 becomes "39.9".
        mCJLatitude = gcjLatLng.latitude + "";
        mCJLongitude = gcjLatLng.longitude + "";

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent the root has no layout params until setContentView attaches it, so
        // the width is adjusted only after that call.
        DialogMapNavigatorSelectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_map_navigator_select, null, false);
        dialogBinding.setViewCtrl(this);
        dialogBinding.setHaveBaidu(haveBaiduMap(context));
        dialogBinding.setHaveGaoDe(haveGaodeMap(context));
        dialogBinding.setHaveTencent(haveTencentMap(context));

        View contentView = dialogBinding.getRoot();
        setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Forces the content to the full screen width in pixels.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void toGaoDeMap() {
        // Only the destination is filled in: the start coordinates are empty, and mWorkPlace is
        // inserted into the URI as given.
        Intent aintent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?sourceApplication=appName&" +
                        "slat=&slon=&sname=我的位置&dlat=" + mCJLatitude + "&dlon=" + mCJLongitude + "&dname=" + mWorkPlace + "&dev=0&t=2"));
        mContext.startActivity(aintent);
    }

    public void toBaiduMap() {
        Intent bdintent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + mLatitude + "," + mLongitude));
        mContext.startActivity(bdintent);
    }

    /**
     * 打开腾讯地图的驾车路线规划
     */
    public void toTencentMap() {

        // Driving route with an empty start; the destination is given both by name and by the
        // converted latitude,longitude pair.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + mWorkPlace + "&tocoord=" + mCJLatitude + "," + mCJLongitude + "&policy=0&referer=appName"));
        mContext.startActivity(intent);
    }

    public void onCancelClick() {
        dismiss();
    }

    /**
     * 百度转高德
     * 高德地图的起点终点都要转成gcj02，而百度地图的是bd09ll ，我们可以利用这个函数进行转换。
     */
    public static LatLng BD2GCJ(LatLng location) {

        // Subtracts the fixed offsets, converts to polar form, perturbs the radius by a sine term
        // and the angle by a cosine term, then converts back to longitude and latitude.
        double x = location.longitude - 0.0065, y = location.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);

        return new LatLng(gg_lat, gg_lon);
    }


    /**
     * 高德转百度，把gcj02坐标转换成百度地图可以使用的bd09ll坐标。
     */
    public static LatLng GCJ2BD(LatLng location) {
        // Mirrors BD2GCJ: radius and angle are pushed the other way, and the fixed offsets are
        // added after the rotation instead of subtracted before it.
        double x = location.longitude, y = location.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(bd_lat, bd_lon);
    }

    /**
     * 判断是否存在百度地图
     * <p>
     * 通过遍历App列表，如果手机上有百度地图的包名就说明有百度地图
     */
    private boolean haveBaiduMap(Context context) {
        //百度地图
        return exist(context, BAIDU_PACKAGE_NAME);
    }

    /**
     * 判断是否存在高德地图
     */
    private boolean haveGaodeMap(Context context) {
        //高德地图
        return exist(context, GAODE_PACKAGE_NAME);
    }

    private boolean haveTencentMap(Context context) {
        return exist(context, TENCENT_PACKAGE_NAME);
    }

    public static boolean exist(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();
        // Flag 0 requests basic PackageInfo; only the package names are collected.
        List<PackageInfo> packlist = manager.getInstalledPackages(0);
        List<String> packages = new ArrayList<String>();
        if (packlist != null) {
            for (int i = 0; i < packlist.size(); i++) {
                packages.add(packlist.get(i).packageName);
            }
        }
        // Exact, case-sensitive match, so an absent package or a null list yields false.
        return packages.contains(packagename);
    }


}
