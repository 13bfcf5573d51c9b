/*
 * Carries the update dialog data across an Intent or Bundle as a Parcelable. writeToParcel writes
 * the four fields, and the Parcel constructor reads them back in the same order; CREATOR uses that
 * constructor to rebuild the object. The no-argument constructor plus the setters is the other way
 * to fill it.
 */
package com.brarito.person.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the update dialog shows, built from ApkUpdateEntity: the apk URL, the version name, the
 * release notes and whether the update is forced (isForce 1) or may be skipped (0).
 */
public class UpgradeInfoEntity implements Parcelable {

    private String apkUrl;
    private String versionName;
    private String upgradeNotes;
    /**
     * Defaults to 0, so an object built with the no-argument constructor is skippable until
     * setIsForce(1) is called.
     */
    private int isForce; // 1 强制更新 0 可跳过

    public UpgradeInfoEntity() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes: three strings, then the int.
     * Reordering either side alone would shift the values, putting apkUrl into versionName and so
     * on.
     */
    protected UpgradeInfoEntity(Parcel in) {
        apkUrl = in.readString();
        versionName = in.readString();
        upgradeNotes = in.readString();
        isForce = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; newArray lets
     * typed arrays be created.
     */
    public static final Creator<UpgradeInfoEntity> CREATOR = new Creator<UpgradeInfoEntity>() {
        @Override
        public UpgradeInfoEntity createFromParcel(Parcel in) {
            return new UpgradeInfoEntity(in);
        }

        @Override
        public UpgradeInfoEntity[] newArray(int size) {
            return new UpgradeInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkUrl);
        dest.writeString(versionName);
        dest.writeString(upgradeNotes);
        dest.writeInt(isForce);
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpgradeNotes() {
        return upgradeNotes;
    }

    public void setUpgradeNotes(String upgradeNotes) {
        this.upgradeNotes = upgradeNotes;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
