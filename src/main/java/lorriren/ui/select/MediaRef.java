/*
 * Links a tag to a media item, with room for an identifier and a person. The constructor is
 * private, and the only factory, of, leaves the identifier and person null.
 */
package lorriren.ui.select;

import lorriren.model.data.Identifier;
import lorriren.model.data.Media;
import lorriren.model.data.Person;
import lorriren.model.data.Tag;

public class MediaRef {
    public final Tag item;
    public final Media media;
    public final Identifier extra;
    public final Person person;

    public static MediaRef of(Tag item, Media media) {
        return new MediaRef(item, media, null, null);
    }
    private MediaRef(Tag item, Media media, Identifier extra, Person person) {
        this.item = item;
        this.media = media;
        this.extra = extra;
        this.person = person;
    }
}
