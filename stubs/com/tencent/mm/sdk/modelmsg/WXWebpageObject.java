// Stand-in for the WeChat SDK's WXWebpageObject (the SDK is served by no registry here).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
