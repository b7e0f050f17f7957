package lorriren.ui.loader;

import lorriren.model.ex.api.data.NUser;
import solid.util.Mapper;

/**
 * Maps each invited NUser to its name for the joined invite list.
 */
class UserNameMapper implements Mapper<NUser, String> {
    final FeedTextFormatter formatter;

    UserNameMapper(FeedTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String map(NUser item) {
        return item.name;
    }
}
