/*
 * Pairs a MediaList page with its Introduction; both fields are mutable and start null.
 */
package lorriren.model.data;

public class MediaDetail {
    public MediaList media;
    public Introduction introduction;
}
