// Stand-in for the WeChat SDK's BaseReq (the SDK is served by no registry here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
