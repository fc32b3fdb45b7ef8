// Stand-in for okhttputils 2.x's GET request builder: collects the url, headers and tag of a GET
// request and builds the RequestCall that runs it.
package com.zhy.http.okhttp;

import okhttp3.Request;

public class GetBuilder {

    private final Request.Builder mBuilder = new Request.Builder().get();

    public GetBuilder url(String url) {
        mBuilder.url(url);
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        mBuilder.addHeader(name, value);
        return this;
    }

    public GetBuilder tag(Object tag) {
        mBuilder.tag(tag);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mBuilder.build());
    }
}
