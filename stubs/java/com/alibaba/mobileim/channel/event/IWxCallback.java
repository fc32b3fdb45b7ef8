// Stand-in for the Alibaba IM (YunWang) SDK's callback of a request such as the login.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
