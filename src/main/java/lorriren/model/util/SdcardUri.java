package lorriren.model.util;

import solid.e.StringUtils;

public final class SdcardUri {
    public static String buildUri(String path, String filename) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(path)) {
            builder.append("android://").append("sdcard");
            if (!path.startsWith("/")) {
                builder.append("/");
            }
            builder.append(path);
            if (!builder.toString().endsWith("/")) {
                builder.append("/");
            }
            if (!StringUtils.isEmpty(filename)) {
                builder.append(filename);
            }
        } else if (!StringUtils.isEmpty(filename)) {
            builder.append("android://").append("sdcard/").append(filename);
        }
        return builder.toString();
    }
}
