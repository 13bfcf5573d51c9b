// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one location
// result. The stand-in LocationClient fills it from Android's own LocationManager, so the address
// fields (no geocoding here) stay null.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one location result in package-private fields that LocationClient in this package fills
 * directly, and the getters return them as set. The Parcel constructor reads the twelve fields
 * back in the same order writeToParcel writes them, so adding, removing or reordering a field has
 * to change both together.
 */
public class BDLocation implements Parcelable {

    /**
     * Location type codes: a GPS fix, a network fix, and no fix.
     */
    static final int TYPE_GPS_LOCATION = 61;
    static final int TYPE_NETWORK_LOCATION = 161;
    static final int TYPE_NONE = 62;

    double latitude;
    double longitude;
    float radius;
    String coorType;
    int locType;
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String locationDescribe;

    BDLocation() {
    }

    private BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        coorType = in.readString();
        locType = in.readInt();
        addrStr = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        locationDescribe = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy in meters.
     */
    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * 61 GPS fix, 161 network fix, 62 no fix.
     */
    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(coorType);
        dest.writeInt(locType);
        dest.writeString(addrStr);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(locationDescribe);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
