/*
 * Converts an NUser to its name, so FeedTextFormatter can join invitee names.
 */
package lorriren.ui.loader;

import lorriren.model.ex.api.data.NUser;
import solid.e.Converter;

class UserNameMapper implements Converter<NUser, String> {
    final FeedTextFormatter formatter;

    UserNameMapper(FeedTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String convert(NUser item) {
        return item.name;
    }
}
