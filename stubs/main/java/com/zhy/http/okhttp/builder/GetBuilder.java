// Small stand-in replacement of okhttputils' GET builder for this project (written from its callers).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private String url;
    private int id;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                return new Request.Builder().url(url).get().build();
            }
        }, id);
    }
}
