/*
 * Location snapshot with address, province, city and coordinates stored as text. It can be filled
 * from a Baidu location result or through setters, and each getter returns an empty string for an
 * unset field.
 */
package com.brarito.person.service.entity;

import com.baidu.location.BDLocation;

public class LocationInfo {
    private String address;
    private String province;
    private String city;
    private String latitude;
    private String longitude;

    public LocationInfo() {

    }

    public LocationInfo(BDLocation bdLocation) {
        address = bdLocation.getAddrStr();
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        // Concatenation with an empty string turns the double coordinates into text, for example
        // 31.5 becomes "31.5"; address, province or city values the result leaves null stay null
        // here but read as empty through the getters.
        latitude = bdLocation.getLatitude() + "";
        longitude = bdLocation.getLongitude() + "";
    }
    public String getAddress() {
        return address==null ? "":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province==null ? "":province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city==null ? "":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude==null ? "":latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude==null ? "":longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
