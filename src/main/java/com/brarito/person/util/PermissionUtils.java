/*
 * Maps the app's numeric request codes to Android runtime permission groups and user-facing
 * rationale text through EasyPermissions. A caller passes a code to request from a Fragment or an
 * Activity, and the same code comes back in the permission result callbacks. There,
 * checkAllGranted can judge a result by counting the returned list, and goSetting shows a dialog
 * pointing to the app's system settings page. Every method switches on the same constants, so a
 * code's meaning must stay the same in each switch.
 */
package com.brarito.person.util;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionUtils {

    /**
     * Codes 101 to 110 are distinct so result callbacks can tell requests apart.
     * REQUEST_FINE_LOCATION has no case in any method here, so passing it to request does nothing.
     */
    public static final int REQUEST_RW_EXTERNAL = 101;
    public static final int REQUEST_CALL_PHONE = 102;//打电话
    public static final int REQUEST_CAMERA = 103;//访问相机
    public static final int REQUEST_COARSE_LOCATION = 104;//粗略定位
    public static final int REQUEST_FINE_LOCATION    = 105;//精确定位
    public static final int REQUEST_RW_CAMERA_EXTERNAL    = 106;//读写及拍照
    public static final int REQUEST_PHONE_SETTING    = 107;//读取手机
    public static final int REQUEST_VIDEO_RECORD    = 108;//录制视频
    public static final int REQUEST_SMS = 109;//发送短信
    public static final int FACE = 110;//人脸识别


    /**
     * Picks the permissions and rationale for requestCode and asks EasyPermissions to request them
     * from the fragment. The library shows the rationale dialog with the 开启/不开启 buttons only when
     * the system says a rationale should be shown, and results reach the fragment's permission
     * callbacks with the same code.
     */
    public static void request(Fragment fragment, int requestCode) {
        PermissionRequest.Builder builder = null;
        String rationale = null;
        switch (requestCode){
            case REQUEST_RW_EXTERNAL:
                rationale = String.format("此功能需要开启读写文件权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case REQUEST_CALL_PHONE:
                rationale = String.format("此功能需要开启拨打电话权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.CALL_PHONE);
                break;
            case REQUEST_CAMERA:
                rationale = String.format("此功能需要获取相机权限，否则无法使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.CAMERA);
                break;
            case REQUEST_COARSE_LOCATION:
                rationale = String.format("此功能需要开启定位权限，否则无法正常使用");
                // Both coarse and fine location are asked for under the coarse code;
                // checkAllGranted accepts a single one of them for this code.
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case REQUEST_RW_CAMERA_EXTERNAL:
                rationale = String.format("此功能需要开启读写文件及拍照权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                break;
            case REQUEST_PHONE_SETTING:
                rationale = String.format("此功能需要获取识别手机码");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.READ_PHONE_STATE);
                break;
            case REQUEST_VIDEO_RECORD:
                rationale = String.format("此功能需要获取相机、存储、录音权限，否则无法使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO);
                break;
            case REQUEST_SMS:
                rationale = String.format("此功能需要开启发短信权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.SEND_SMS);
                break;
            // FACE asks for the same camera and storage set as REQUEST_RW_CAMERA_EXTERNAL in a
            // different order. checkAllGranted has no case for it, so it always reports true.
            case FACE:
                rationale = String.format("此功能需要获取相机、存储权限，否则无法使用");
                builder  = new PermissionRequest
                        .Builder(fragment,requestCode,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                break;
            default:
                builder = null;
                break;
        }
        // Unknown codes leave builder null and return before anything is shown, so a bad code does
        // nothing instead of throwing.
        if (null == builder) return;
        EasyPermissions.requestPermissions(builder.setRationale(rationale).setPositiveButtonText("开启").setNegativeButtonText("不开启").build());
    }

    /**
     * Same mapping as the Fragment overload, except that REQUEST_CAMERA and FACE have no case
     * here. From an Activity those codes fall to default and request nothing.
     */
    public static void request(Activity activity, int requestCode) {
        PermissionRequest.Builder builder = null;
        String rationale = null;
        switch (requestCode){
            case REQUEST_RW_EXTERNAL:
                rationale = String.format("此功能需要开启读写文件权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case REQUEST_CALL_PHONE:
                rationale = String.format("此功能需要开启拨打电话权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.CALL_PHONE);
                break;
            case REQUEST_COARSE_LOCATION:
                rationale = String.format("此功能需要开启定位权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case REQUEST_RW_CAMERA_EXTERNAL:
                rationale = String.format("此功能需要开启读写文件及拍照权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                break;
            case REQUEST_PHONE_SETTING:
                rationale = String.format("此功能需要获取识别手机码");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.READ_PHONE_STATE);
                break;
            case REQUEST_VIDEO_RECORD:
                rationale = String.format("此功能需要获取相机、存储、录音权限，否则无法使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO);
                break;
            case REQUEST_SMS:
                rationale = String.format("此功能需要开启发短信权限，否则无法正常使用");
                builder  = new PermissionRequest
                        .Builder(activity,requestCode,
                        Manifest.permission.SEND_SMS);
                break;
            default:
                builder = null;
                break;
        }
        // As above, a null builder means an unsupported code and no request is made.
        if (null == builder) return;
        EasyPermissions.requestPermissions(builder.setRationale(rationale).setPositiveButtonText("开启").setNegativeButtonText("不开启").build());
    }

    //去设置权限
    public static void goSetting(Fragment fragment, int requestCode) {
        // The code only chooses the dialog text and is not passed to the dialog. Codes without a
        // case here leave rationale null, yet the dialog is still built and shown: REQUEST_CAMERA,
        // REQUEST_PHONE_SETTING, FACE and any unknown code.
        String rationale = null;
        switch (requestCode){
            case REQUEST_RW_EXTERNAL:
                rationale = "此功能需要文件读写权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
            case REQUEST_CALL_PHONE:
                rationale = "此功能需要开启拨打电话权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
            case REQUEST_COARSE_LOCATION:
                rationale = "此功能需要开启定位权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
            case REQUEST_RW_CAMERA_EXTERNAL:
                rationale = "此功能需要文件读写及拍照权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
            case REQUEST_VIDEO_RECORD:
                rationale = "此功能需要相机、存储、录音权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
            case REQUEST_SMS:
                rationale = "此功能需要发送短信权限，否则无法正常使用。是否跳转到设置页面开启";
                break;
        }
        // AppSettingsDialog offers 去设置 to open this app's system settings page and 取消 to dismiss.
        // The library reports the return with its own default request code, not requestCode.
        new AppSettingsDialog.Builder(fragment)
                .setTitle("提示")
                .setRationale(rationale)
                .setPositiveButton("去设置")
                .setNegativeButton("取消")
                .build()
                .show();
    }

    /**
     * Judges the result only by the size of perms, not by which permissions it holds. For example,
     * REQUEST_RW_EXTERNAL with one entry gives size 1, which is not 2, so the result is false.
     * Only one flag is set per call, so the final OR returns that flag.
     */
    public static boolean checkAllGranted(int requestCode, @NonNull List<String> perms) {
        boolean isAllGrantedRW = false;
        boolean isAllGrantedLocation= false;
        boolean isAllGrantedVideoRecord = false;
        switch (requestCode){
            case REQUEST_RW_EXTERNAL:
                isAllGrantedRW = perms.size() == 2;
                break;
            case REQUEST_COARSE_LOCATION:
                // Location counts as granted when at least one of coarse or fine is in the list,
                // so size 1 gives true.
                isAllGrantedLocation = perms.size() >= 1;
                break;
            case REQUEST_RW_CAMERA_EXTERNAL:
                // REQUEST_RW_CAMERA_EXTERNAL reuses the RW flag and needs all three of storage
                // read, storage write and camera.
                isAllGrantedRW = perms.size() == 3;
                break;
            case REQUEST_VIDEO_RECORD:
                // Video recording needs camera, storage write and audio, three in all.
                isAllGrantedVideoRecord = perms.size() == 3;
                break;
            default:
                // 其他请求码不检查数量
                return true;
        }
        return isAllGrantedRW || isAllGrantedLocation || isAllGrantedVideoRecord;
    }
}
