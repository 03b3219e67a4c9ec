// Small stand-in replacement of Glide 4's RequestManager for this project (written from its callers).
package com.bumptech.glide;

import android.net.Uri;

public class RequestManager {

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }

    public RequestBuilder load(String string) {
        return new RequestBuilder().load(string);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder().load(uri == null ? null : uri.toString());
    }
}
