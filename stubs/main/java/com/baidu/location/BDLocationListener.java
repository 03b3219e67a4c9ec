// Plain stand-in of the Baidu location SDK's BDLocationListener for this project (a device
// service, not rebuilt; written from its callers).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
