// Stand-in for the Weibo SDK's TextObject (the SDK is served by no registry here).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
