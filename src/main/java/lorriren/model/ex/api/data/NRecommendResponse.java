/*
 * Response holding recommended users, with a helper that lists their ids as strings.
 */
package lorriren.model.ex.api.data;

import java.util.ArrayList;
import java.util.List;

public final class NRecommendResponse extends NResponse {

    public NRecommend[] data;

    /**
     * Each user id is turned into a decimal string, so 42 gives "42". data and every user in it
     * must be non-null.
     */
    public static List<String> toIdList(final NRecommend[] data) {
        List<String> idList = new ArrayList<String>();
        for (NRecommend r : data) {
            idList.add("" + r.user.id);
        }
        return idList;
    }
}
