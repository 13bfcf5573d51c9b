/*
 * Dialog base class that passes runtime-permission results through EasyPermissions and sends the
 * user to the settings screen when a permission is permanently denied.
 */
package com.brarito.person.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brarito.person.util.PermissionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WCDialogFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks {
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionUtils.goSetting(this, requestCode);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this instance from the manager before showing it, and prints rather than
        // rethrows any exception from either transaction.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
