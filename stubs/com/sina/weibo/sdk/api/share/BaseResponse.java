// Stand-in for the Weibo SDK's BaseResponse (the SDK is served by no registry here).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
