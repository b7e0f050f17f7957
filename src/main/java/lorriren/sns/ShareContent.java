/*
 * Holds the four share fields and the intent-extra keys that the redirect activities use to carry
 * them from the static share helpers to onCreate.
 */
package lorriren.sns;

public class ShareContent {
    public static final String TITLE = "tc.lorriren.extra.TITLE";
    public static final String DESCRIPTION = "tc.lorriren.extra.DESCRIPTION";
    public static final String TARGET_URL = "tc.lorriren.extra.TARGET_URL";
    public static final String IMAGE_URI = "tc.lorriren.extra.IMAGE_URI";

    public String title;
    public String description;
    public String targetUrl;
    public String imageUrl;
}
