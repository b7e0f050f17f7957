/*
 * Retrofit interface for activity on a media item inside a stream: reading activities, commenting
 * or replying, and liking or unliking. Every call is addressed by both the stream id and the media
 * id in the path.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NSocialResponse;
import lorriren.model.ex.api.data.NSocialZSETResponse;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface SocialApi {
    @GET("/streams/{stream_id}/media/{media_id}/activities")
    NSocialZSETResponse listMediaActivities(@Path("stream_id") long streamId, @Path("media_id") long mediaId);

    @POST("/streams/{stream_id}/media/{media_id}/comments")
    @FormUrlEncoded
    NSocialResponse addMediaComment(@Path("stream_id") long streamId, @Path("media_id") long mediaId, @Field("content") String content);

    /**
     * This uses the same endpoint as addMediaComment with reply_activity_id and reply_user_id
     * added. As primitive longs, these two values are always sent and can never be left out.
     */
    @POST("/streams/{stream_id}/media/{media_id}/comments")
    @FormUrlEncoded
    NSocialResponse commentOnMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId, @Field("content") String content, @Field("reply_activity_id") long repliedComment, @Field("reply_user_id") long repliedUser);

    @POST("/streams/{stream_id}/media/{media_id}/likes")
    @FormUrlEncoded
    NResponse likeMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId, @Field("dummy_field") String dummy);

    @DELETE("/streams/{stream_id}/media/{media_id}/likes")
    NResponse unlikeMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId);
}
