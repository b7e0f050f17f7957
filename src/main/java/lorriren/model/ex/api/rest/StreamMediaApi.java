/*
 * Retrofit interface for media within one stream: deleting, reading info, adding ids from the
 * library or from another stream, and checking the status of a list of ids against a stream. Id
 * lists go out as repeated id form pairs.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NMediaInfoResponse;
import lorriren.model.ex.api.data.NMediaStatusResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NStreamAddMediaResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface StreamMediaApi {
    @POST("/streams/{stream_id}/media/delete")
    @FormUrlEncoded
    NResponse deleteStreamMedia(@Path("stream_id") long streamId, @Field("id") List<Long> mediaId);

    @GET("/streams/{stream_id}/media/{media_id}/info")
    NMediaInfoResponse getStreamMediaInfo(@Path("stream_id") long streamId, @Path("media_id") long mediaId);

    @POST("/streams/{stream_id}/media")
    @FormUrlEncoded
    NStreamAddMediaResponse addMediaToStream(@Path("stream_id") long streamId, @Field("id") List<Long> mediaId);

    /**
     * This uses the same path as addMediaToStream, plus a from_stream field that names the stream
     * the ids come from.
     */
    @POST("/streams/{stream_id}/media")
    @FormUrlEncoded
    NStreamAddMediaResponse addMediaFromStream(@Path("stream_id") long streamId, @Field("from_stream") long fromStreamId, @Field("id") List<Long> mediaId);

    /**
     * Unlike the other calls here, the path starts with media and then names the stream.
     */
    @POST("/media/streams/{stream_id}")
    @FormUrlEncoded
    NMediaStatusResponse getStreamMediaStatus(@Path("stream_id") long streamId, @Field("id") List<Long> mediaId);
}
