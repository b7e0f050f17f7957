/*
 * Paged response that nests liked media under their streams: one SelfLike per stream, each holding
 * SelfMediaLike entries.
 */
package lorriren.model.ex.api.data;

import java.util.List;

public class NUsersSelfLikesResponse extends NPaginationResponse {
    public GetUsersSelfLikeResponse data;

    /**
     * Wrapper object whose streams list holds the per-stream groups.
     */
    public static class GetUsersSelfLikeResponse {
        public List<SelfLike> streams;
    }

    public static class SelfLike {
        public NStream stream;
        public List<SelfMediaLike> medias;
    }

    /**
     * One liked media together with its activity id and its creation time string.
     */
    public static class SelfMediaLike {
        public long activityId;
        public String createdAt;
        public NStreamMedia media;
    }
}
