/*
 * Header whose text is the merged location strings of a media list, combined by
 * Location.mergeResult with the given colours.
 */
package lorriren.ui.section;

import android.text.TextUtils;

import lorriren.model.data.Location;
import lorriren.model.data.Media;

import java.util.LinkedList;
import java.util.List;

public class LocationHeader implements Header {

    /**
     * Stays empty when every location is null or empty.
     */
    String text = "";

    public LocationHeader(List<? extends Media> mediaList, String fontColor, String countryColor) {
        List<Location> locations = new LinkedList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            // Null or empty location strings are skipped, so with three media of which one has no
            // location, two Location objects are merged.
            if (!TextUtils.isEmpty(mediaList.get(i).location)) {
                locations.add(Location.create(mediaList.get(i).location));
            }
        }
        if (locations.size() > 0) {
            text = Location.mergeResult(locations, fontColor, countryColor);
        }
    }

    @Override
    public String getText() {
        return text;
    }
}
