/*
 * Provides a shared base for presenter-backed fragments. It builds the injection component,
 * inflates the layout once, binds views and attaches the injected presenter. It runs the
 * subclass's initData lazily and only once, after onActivityCreated has prepared the fragment and
 * once it is visible to the user. It registers with both event buses and supplies the loading HUD,
 * toast and re-login hooks of the view contract. On a resume it may ask the server for a newer
 * version and show an update dialog. Helpers cover a one-shot location lookup whose result is
 * saved and passed to locationInfo, picking an installed map app for navigation, list spacing and
 * dialog dismissal.
 */
package com.brarito.person.ui.fragment;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.dragger.component.DaggerFragmentComponent;
import com.brarito.person.dragger.component.FragmentComponent;
import com.brarito.person.dragger.module.FragmentModule;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.entity.ApkUpdateEntity;
import com.brarito.person.service.entity.LocationInfo;
import com.brarito.person.service.entity.UpgradeInfoEntity;
import com.brarito.person.service.persenter.RxPresenter;
import com.brarito.person.ui.view.MapNavigatorSelectDialog;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends RxPresenter> extends ParentFragment implements BaseView {

    /**
     * Kept across view recreation, because onCreateView inflates only when this is null, so a
     * recreated view reuses the same view tree.
     */
    protected View mRootView;
    /**
     * Set when the subclass's initInject performs injection during onCreateView; onViewCreated and
     * onDestroy check it for null before use.
     */
    @Inject
    public T mPresenter;
    protected Activity mActivity;
    private Unbinder bind;
    /**
     * Created in onActivityCreated; showWaiteDialog uses it without a null check, so it must not
     * be called before then.
     */
    private KProgressHUD loading;
    /**
     * Set once onActivityCreated has run; lazyLoad refuses to run before that, and it keeps the
     * bus registration from happening a second time.
     */
    private boolean isPrepared;
    /**
     * Mirrors the latest user-visible hint; lazyLoad needs it to be true.
     */
    protected boolean isVisible;


    protected TextView tvTitle;
    protected View imgBack;
    protected static final int REQUEST_OPEN_LOCATION_PERMISSION = 1001;

    /**
     * Key under which onSaveInstanceState records whether the fragment was hidden, so that
     * onCreate can reapply hide or show after recreation.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * @return dragger component
     */
    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call by combining the application component with
        // getFragmentModule(), so overriding getFragmentModule changes what it provides.
        return DaggerFragmentComponent.builder()
                .appComponent(WCApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated; the saved flag is reapplied in
        // a transaction that is committed at once.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();

        }
    }

    /**
     * 比较两个数据是否重复
     */
    protected boolean checkRepeat(IPopListItem entity1, IPopListItem entity2) {
        // Returns false when the first item is null; otherwise equal ids mean a repeat, and since
        // TextUtils.equals is used, two null ids also count as equal.
        if (entity1 == null) {
            return false;
        }
        return TextUtils.equals(entity1.getPopListItemId(), entity2.getPopListItemId());
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    /**
     * @return layout_id
     */
    public abstract int getLayoutId();


    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * dragger 注入
     */
    public abstract void initInject();

    /**
     * Cleared by lazyLoad after initData, so initData runs at most once per fragment instance.
     */
    private boolean isFirst = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isFirst only becomes false after lazyLoad has run initData. Until then, each
        // onActivityCreated builds a new HUD, but registers with both buses only the first time.
        if (isFirst) {
            loading = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("加载中...")
                    .setCancellable(true);
            if (!isPrepared) {
                RxBus.get().register(this);
                EventBus.getDefault().register(this);
            }
            isPrepared = true;
            mActivity = getActivity();


        }
    }

    protected void hideBackBtn() {
        if (imgBack != null) {
            imgBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sending the hint again lets lazyLoad run now if the hint arrived before
        // onActivityCreated, when isPrepared was still false and lazyLoad returned early.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        // The version query runs on each resume for which AppUtils.checkUpdate() returns true.
        if (AppUtils.checkUpdate()) {
            checkUpdate();
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(HttpRequestManager.getInstance().checkAppUpdate(new CommonSubscriber<ApkUpdateEntity>(BaseFragment.this) {
            @Override
            protected void onAnalysisNext(ApkUpdateEntity model) {
                if (model == null) {
                    return;
                }
                String courseVersion = model.getVersion();
                String downLoadUrl = model.getDownloadUrl();
                String versionName = EnvUtils.getAppVersion();


                // Any missing field ends the check silently. An update is offered only when the
                // installed version is strictly lower: for example, 1.2 against 1.2.1 compares
                // 1=1, 2=2, then the padded 0<1, so the dialog shows.
                if (courseVersion == null || downLoadUrl == null || versionName == null) {
                    return;
                }
                if (compareVersion(versionName, courseVersion) < 0) { // 当前版本低于服务器版本时提示升级
                    showUpdateDialog(model);
                }
            }
        }));
    }

    /**
     * 弹出升版提示框
     */
    private void showUpdateDialog(ApkUpdateEntity model) {
        String appVersion = EnvUtils.getAppVersion();
        String subVersion = model.getSubVersion();

        UpgradeInfoEntity upgradeInfoEntity = new UpgradeInfoEntity();
        upgradeInfoEntity.setApkUrl(model.getDownloadUrl());
        upgradeInfoEntity.setVersionName(model.getVersion());
        upgradeInfoEntity.setUpgradeNotes(model.getDetail());


        // If subVersion is present and the installed version is below it, the update is forced
        // whatever the server flag says; otherwise forceUpdate decides, and only the exact string
        // "1" forces it. Example: installed 1.0 with subVersion 1.1 is forced even when
        // forceUpdate is "0".
        if (subVersion != null) {
            // 低版本需要强制更新
            if (compareVersion(appVersion, subVersion) < 0) {
                upgradeInfoEntity.setIsForce(1);
            }
            //否则，同版本根据服务器返回是否强制更新
            else {
                if ("1".equals(model.getForceUpdate())) {
                    upgradeInfoEntity.setIsForce(1);
                } else {
                    upgradeInfoEntity.setIsForce(0);
                }
            }
        } else {//返回最低版本号为空
            if ("1".equals(model.getForceUpdate())) {
                upgradeInfoEntity.setIsForce(1);
            } else {
                upgradeInfoEntity.setIsForce(0);
            }
        }


        // The entity reaches the dialog as the parcelable argument "model", and the dialog is
        // shown with the tag UpdateDialogFragment.
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", upgradeInfoEntity);
        final UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.setArguments(bundle);
        updateDialogFragment.show(getFragmentManager(), "UpdateDialogFragment");
    }

    /**
     * @param v1 版本1
     * @param v2 版本2
     * @return v1<v2 返回-1; v1>v2 返回1; 各段都相同时返回0
     */
    private int compareVersion(String v1, String v2) {
        // Splits on literal dots, where the escape is needed because a bare dot in a regex matches
        // any character, and compares segment by segment as integers. A shorter version is padded
        // with zeros, so "1.2" equals "1.2.0" and "1.10" is above "1.9". A segment that isn't a
        // plain integer, such as "2-beta", makes parseInt throw NumberFormatException.
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int maxCount = Math.max(vals1.length, vals2.length);
        for (int i = 0; i < maxCount; i++) {
            int val1 = 0, val2 = 0;
            if (i < vals1.length) {
                val1 = Integer.parseInt(vals1[i]);
            }
            if (i < vals2.length) {
                val2 = Integer.parseInt(vals2[i]);
            }
            if (val1 < val2) {
                return -1;
            } else if (val1 > val2) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers lazyLoad; becoming invisible only clears the flag and leaves
        // data that is already loaded untouched.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }


    protected void lazyLoad() {
        // All three must hold: onActivityCreated has run, the fragment is visible, and initData
        // hasn't run yet.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }

        initData();
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated the same views are returned, but ButterKnife binding,
        // initBaseView and initInject still run on every onCreateView.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        bind = ButterKnife.bind(this, mRootView);
        initBaseView();
        initInject();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is attached only after onCreateView has injected it, and it is detached
        // again in onDestroy rather than onDestroyView.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    private void initBaseView() {

        // Both views are optional in the layout: a missing back view leaves imgBack null, which
        // hideBackBtn tolerates, and tvTitle can likewise be null.
        imgBack = mRootView.findViewById(R.id.title_back);
        if (imgBack != null) {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
    }

    /**
     * 升级返回数据
     */
    @Override
    public void needUpdate() {
    }


    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void toLogin() {
        LoginUserManager.getInstance().reLogin(getActivity());
    }

    @Override
    public void showWaiteDialog() {
        // Nothing is shown once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        loading.show();
    }

    @Override
    public void closeWaiteDialog() {
        // Any exception thrown while dismissing is printed and swallowed, so this call never
        // throws to the caller.
        try {
            loading.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @return 处理错误返回的状态码，子类可重写该方法处理
     */
    @Override
    public boolean customerError(int code, String msg, Object object) {
        // Returning false means the base fragment handles no error codes itself; subclasses
        // override this to claim specific codes.
        return false;
    }


    @Override
    public void onDestroy() {
        // Undoes the setup work: views are unbound, the presenter is detached, and the fragment
        // leaves both buses it joined in onActivityCreated.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        RxBus.get().unregister(this);
        EventBus.getDefault().unregister(this);
    }


    public void updateData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(String url) {

    }

    /**
     * 隐藏fragment
     */
    protected void hide(DialogFragment dialogFragment) {

        // Dismisses only a dialog that is added or visible; a null dialog, or one that was never
        // shown, is left alone.
        if (dialogFragment != null
                && (dialogFragment.isAdded() || dialogFragment.isVisible())) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Puts mSpace below every item and above the first item only, so each gap between items is one
     * space wide and both ends of the list also get one space.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }

        }

    }

    /**
     * Only sets a vertical LinearLayoutManager, then returns the same view so the call can be
     * chained.
     */
    public RecyclerView recyclerViewlistener(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    /**
     * Holds the one active location client; initLocationOption stops any earlier client, and the
     * listener stops and clears it after the first result.
     */
    private LocationClient locationClient;


    /**
     * 百度定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            //获取定位精度
            float radius = location.getRadius();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();
            //获取定位类型、定位错误返回码
            int errorCode = location.getLocType();

            String addrStr = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();

            String locationDescribe = location.getLocationDescribe();
            //关闭定位
            if (locationClient != null) {
                locationClient.stop();
                locationClient = null;
            }

            // Only codes 61, 66 and 161 count as a usable fix: the location is saved as JSON
            // through LoginUserManager and then passed to locationInfo. Any other code is dropped
            // with no callback.
            switch (errorCode) {
                case 61:
                case 66:
                case 161:
                    LocationInfo locationInfo = new LocationInfo(location);
                    String currLocation = new Gson().toJson(locationInfo);
                    LoginUserManager.getInstance().saveLocation(currLocation);
                    locationInfo(location);
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Hook for subclasses, called only after a successful fix has been saved.
     */
    protected void locationInfo(BDLocation location) {

    }

    /**
     * 实例化LocationClientOption对象
     */
    protected void initLocationOption() {
        // Stopping any earlier client first keeps just one lookup running at a time.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        //声明LocationClient类实例并配置定位参数
        locationClient = new LocationClient(WCApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener locationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(0);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置是否在stop的时候杀死定位SDK的服务进程
        option.setIgnoreKillProcess(true);
        //设置是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //设置是否收集CRASH信息
        option.SetIgnoreCacheException(false);
        //设置是否开启Gps定位
        option.setOpenGps(true);
        //设置定位时是否需要海拔信息
        option.setIsNeedAltitude(false);
        //开启主动定位模式
        option.setOpenAutoNotifyMode();
        //设置主动定位模式下的定位参数
        option.setOpenAutoNotifyMode(3000, 1, 1);

        //设置locationClientOption
        locationClient.setLocOption(option);

        //开始定位,定位结果在上面的locationListener类中的onReceiveLocation响应
        locationClient.start();

    }

    /**
     * Searches only the child fragment manager, so a fragment with the same tag in another manager
     * isn't found.
     */
    protected boolean checkFragmentExists(String fragmentName) {
        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(fragmentName);
        return fragmentByTag != null;
    }

    /**
     * //百度 = com.baidu.BaiduMap
     * //高德 = com.autonavi.minimap
     * //腾讯 = com.tencent.map
     */
    public void showMapNavigatorDialog(String latitude, String longitude, String address) {
        // Latitude, longitude and address must all be non-empty; otherwise the method returns
        // without any feedback.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(address)) {
            return;
        }
        // The chooser opens if at least one of the three map packages is installed; otherwise a
        // toast says there is no map app. Each exist() call scans the full list of installed
        // packages again.
        if (!exist("com.baidu.BaiduMap") && !exist("com.autonavi.minimap") && !exist("com.tencent.map")) {
            ToastUtils.show("本机没有地图应用，无法使用导航功能");
            return;
        }

        MapNavigatorSelectDialog dialog = new MapNavigatorSelectDialog(getActivity(), latitude, longitude, address);
        dialog.show();
    }

    //检查手机上是否安装了指定包名的app
    private boolean exist(String packageName) {

        // Collects the names of all installed packages that the package manager reports, then
        // checks whether the target name is among them.
        PackageManager pm = getActivity().getPackageManager();

        List<PackageInfo> infoList = pm.getInstalledPackages(0);
        List<String> pNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从infoList中将包名字逐一取出，压入pNames list中
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                String pName = infoList.get(i).packageName;
                pNames.add(pName);
            }
        }
        // 判断pNames中是否有目标程序的包名，有TRUE，没有FALSE
        return pNames.contains(packageName);

    }
}
