// Stand-in for the Baidu location SDK's location fix: no location service exists here, so no fix
// is ever made; the type holds what a fix would tell.
package com.baidu.location;

public class BDLocation {
    private String city;
    private String addrStr;
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
