/*
 * Payload bundling changed tags, streams, media and contacts, with a string form for logging.
 */
package lorriren.model.ex.api.data;

import java.util.Arrays;

public class NUserUpdateData {
    public NTag[] tagList;
    public NStream[] streamList;
    public NMediaItem[] mediaList;
    public NUser[] contactList;

    @Override
    public String toString() {
        // Arrays.toString prints a null array as "null", and the four parts are joined with no
        // separator between them.
        return "NUserUpdateData{" +
                "taglist=" + Arrays.toString(tagList) +
                "streamList=" + Arrays.toString(streamList) +
                "mediaList=" + Arrays.toString(mediaList) +
                "contactList=" + Arrays.toString(contactList) +
                "}";
    }
}
