package com.umeng.update;

public final class R {
}
