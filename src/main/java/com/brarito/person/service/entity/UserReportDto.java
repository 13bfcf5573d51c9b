/*
 * Captures one location fix as plain values: latitude, longitude, full address, province and city,
 * all read from a BDLocation at construction and never changed afterwards.
 */
package com.brarito.person.service.entity;

import com.baidu.location.BDLocation;

/**
 * The user's latest location, reported from a location fix.
 */
public class UserReportDto {

    private double latitude;
    private double longitude;
    private String address;
    private String province;
    private String city;

    public UserReportDto(BDLocation bdLocation) {
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        address = bdLocation.getAddrStr();
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
    }
}
