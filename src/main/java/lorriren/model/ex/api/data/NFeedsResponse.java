/*
 * Paginated response whose data list holds entries, each pairing an NSuggestion with an
 * Introduction object.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Introduction;

import java.util.List;

public class NFeedsResponse extends NPaginationResponse {

    public static class NNewFeed {

        public NSuggestion suggestion;
        public Introduction introduction;

    }

    public List<NNewFeed> data;

}
