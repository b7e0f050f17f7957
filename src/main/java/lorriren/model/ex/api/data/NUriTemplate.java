/*
 * Plain holder of six URI template strings, one per named variant.
 */
package lorriren.model.ex.api.data;

public class NUriTemplate {

    public String s240;
    public String avatar;
    public String origin;
    public String p360;
    public String p1080;
    public String video;
}
