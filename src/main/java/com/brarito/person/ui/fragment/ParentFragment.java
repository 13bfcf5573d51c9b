/*
 * Base fragment that sends runtime permission results through EasyPermissions, which then calls
 * back onPermissionsGranted or onPermissionsDenied on this fragment. Granting does nothing here,
 * and a denial opens the settings route only when some permission is permanently denied;
 * subclasses override these hooks to react.
 */
package com.brarito.person.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brarito.person.util.PermissionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ParentFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * 权限结果回调
     *
     * @param requestCode  请求代码
     * @param permissions  权限数组
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver makes EasyPermissions report the outcome to the two
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限申请成功
     *
     * @param requestCode 请求代码
     * @param list        权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
    }

    /**
     * 权限申请失败
     *
     * @param requestCode 请求代码
     * @param list        失败权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Permanent denial means the system no longer shows the prompt, so
        // PermissionUtils.goSetting is used and the request code is passed along to it; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionUtils.goSetting(this, requestCode);
        }
    }
}
