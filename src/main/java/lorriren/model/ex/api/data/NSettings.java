/*
 * App settings: update info, a share flag, a URI template and feedback text.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public class NSettings {

    public NAppUpdateInfo appUpdateInfo;
    public boolean weixinShare;
    public NUriTemplate uriTemplate;
    public String feedbackInfo;
}
