// Plain stand-in of the Baidu location SDK's BDLocation for this project (a device service, not
// rebuilt; written from its callers): one position fix with its city and province.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;

    BDLocation(double latitude, double longitude, String city, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
