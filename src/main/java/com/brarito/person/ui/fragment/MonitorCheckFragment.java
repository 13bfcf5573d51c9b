/*
 * Shows the list of monitoring checks and runs a location-gated check-in for a tapped item. A tap
 * on an item's check status is allowed only for status "1" with config status "2". It stores the
 * item in mMonitor and asks for coarse location permission. Once permission is granted, a spinner
 * shows, a location request starts and a 5-second retry timer is armed. When a fix arrives, its
 * distance to the item's coordinates is compared with the item's punch range: inside calls
 * preReport, outside opens the result screen as a failure. After preReport succeeds, the flow
 * either goes through face checking first or reports directly.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.MonitorCheckControl;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.persenter.MonitorCheckPresenter;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.MonitorCheckHistoryActivity;
import com.brarito.person.ui.activity.MonitorCheckResultActivity;
import com.brarito.person.ui.adapter.MonitorCheckAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.List;

public class MonitorCheckFragment extends BaseListFragment<MonitorCheckAdapter, MonitorCheckPresenter> implements MonitorCheckControl.View {

    /**
     * Item picked by the last qualifying status tap; locationInfo, preReportSuccess and facecheck
     * all read it, so a check has to start from such a tap.
     */
    private MonitorCheckListVO mMonitor;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_check;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Built here rather than at the field because it needs the host activity; it is shown when
        // location permission is granted and dismissed when a fix arrives.
        locationLoading = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在定位")
                .setCancellable(true);
        // Set before updateData so the first load already uses type "1"; the history fragment sets
        // "2" on the same presenter class.
        mPresenter.setQueryType("1");
        mPresenter.updateData();
        RxViewUtils.click(tvRight, v ->
                ActivityUtils.switchTo(WCApplication.getInstance(), MonitorCheckHistoryActivity.class));
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the tapped row maps straight to
            // its list item.
            MonitorCheckListVO item = baseQuickAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.tv_address:
                    showMapNavigatorDialog(item.getLatitude(), item.getLongitude(), item.getCheckLocation());
                    break;
                case R.id.tv_check_status:
                    // Only status "1" together with config status "2" starts a check; for example,
                    // status "2" or config status "1" makes the tap do nothing.
                    if ("1".equals(item.getStatus()) && "2".equals(item.getConfigStatus())) {
                        mMonitor = item;
                        // The check continues in onPermissionsGranted, not here.
                        PermissionUtils.request(this, PermissionUtils.REQUEST_COARSE_LOCATION);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private KProgressHUD locationLoading;
    /**
     * Posts to the looper of the thread that creates the fragment and drives the location retry
     * timer.
     */
    private Handler handler = new Handler();
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        boolean isAllGranted = PermissionUtils.checkAllGranted(requestCode, perms);
        // A partial grant stops here, so no location request starts unless every requested
        // permission was granted.
        if(!isAllGranted) {
            return;
        }
        if (requestCode == PermissionUtils.REQUEST_COARSE_LOCATION) {
            locationLoading.show();
            initLocationOption();
            // Removing before posting keeps a single pending timer, even if permission is granted
            // again while an attempt is still waiting.
            handler.removeCallbacks(locationRunnable);
            handler.postDelayed(locationRunnable, 5 * 1000);
        }
    }

    // Retries locating every 5 seconds until a location arrives
    private Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the fragment is no longer added, the runnable stops reposting itself, which
            // ends the retry loop.
            if (isAdded()) {
                ToastUtils.show("定位失败，即将重试");
                initLocationOption();
                handler.removeCallbacks(locationRunnable);
                handler.postDelayed(locationRunnable, 5 * 1000);
            }
        }
    };

    @Override
    protected void locationInfo(BDLocation location) {
        // The timer is cancelled first so that no retry fires after a fix has arrived.
        handler.removeCallbacks(locationRunnable);
        locationLoading.dismiss();
        // Passes only if both item coordinates are present, the fix has positive latitude and
        // longitude, and the distance is within the punch range. For example, a range of "200"
        // with a distance of 150 calls preReport, while a distance of 250 or a fix latitude of 0
        // goes to the failure screen. A non-numeric range or coordinate makes parseDouble throw.
        if (!TextUtils.isEmpty(mMonitor.getLatitude()) && !TextUtils.isEmpty(mMonitor.getLongitude()) && location.getLatitude() > 0 && location.getLongitude() > 0 &&
                Double.parseDouble(mMonitor.getPunchRange()) >= AppUtils.getDistance(Double.parseDouble(mMonitor.getLatitude()),
                        Double.parseDouble(mMonitor.getLongitude()), location.getLatitude(), location.getLongitude())) {
            mPresenter.preReport(mMonitor.getCheckEmpId());
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("message", "当前位置不在签到范围内");
            bundle.putInt("type", MonitorCheckResultFragment.CHECK_FAIL);
            // The fix and the target coordinates travel along so that the result screen can draw
            // both on a map.
            bundle.putParcelable("location", location);
            bundle.putString("longitude", mMonitor.getLongitude());
            bundle.putString("latitude", mMonitor.getLatitude());
            ActivityUtils.switchTo(WCApplication.getInstance(), MonitorCheckResultActivity.class, bundle);
        }
    }

    @Override
    public void preReportSuccess() {
        // IsFacePunch "1" sends the user to face checking first; the report then happens in
        // facecheck when the face_check_success event arrives.
        if ("1".equals(mMonitor.getIsFacePunch())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("alive", true);
            ActivityUtils.switchTo(WCApplication.getInstance(), AttFaceCheckActivity.class, bundle);
        }
        else {
            mPresenter.report(mMonitor.getCheckEmpId());
        }
    }

    @Override
    public void reportSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", MonitorCheckResultFragment.CHECK_SUCCESS);
        ActivityUtils.switchTo(WCApplication.getInstance(), MonitorCheckResultActivity.class, bundle);
        // Success closes the hosting list activity, whereas reportFail leaves it open.
        getActivity().finish();
    }

    @Override
    public void reportFail(String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        bundle.putInt("type", MonitorCheckResultFragment.CHECK_FAIL);
        ActivityUtils.switchTo(WCApplication.getInstance(), MonitorCheckResultActivity.class, bundle);
    }

    /**
     * Runs on the main thread for the face_check_success tag; the key is ignored, and the report
     * uses the stored mMonitor.
     */
    @Subscribe(tags = {@Tag("face_check_success")}, thread = EventThread.MAIN_THREAD)
    public void facecheck(String key) {
        mPresenter.report(mMonitor.getCheckEmpId());
    }
}
