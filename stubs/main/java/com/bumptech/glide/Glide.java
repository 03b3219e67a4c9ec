// Small stand-in replacement of Glide 4 for this project (written from its callers): the called
// request chain, loading through universal-image-loader.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
