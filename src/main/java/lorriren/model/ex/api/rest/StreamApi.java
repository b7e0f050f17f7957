/*
 * Retrofit interface for streams: creation, lookup, settings, deletion, updates, the people list,
 * invite codes and pending invitations. Secret, pin and name changes each PATCH the same stream
 * path with a single form field, so each call changes one attribute.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.StreamCreateBody;
import lorriren.model.ex.api.data.NFeedResponse;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NStreamPendingResponse;
import lorriren.model.ex.api.data.NStreamPeoplesResponse;
import lorriren.model.ex.api.data.NStreamResponse;
import lorriren.model.ex.api.data.NStreamUpdatesResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface StreamApi {
    @GET("/users/self/pendings")
    NFeedResponse listPendingFeeds();

    @GET("/streams/{stream_id}/pendings")
    NStreamPendingResponse getStreamPendings(@Path("stream_id") long streamId);

    @POST("/streams/media")
    NStreamResponse addMediaToStreams(@Body StreamCreateBody createData);

    @GET("/streams/{stream_id}")
    NStreamResponse getStream(@Path("stream_id") long streamId);

    /**
     * secret is an int and is sent as its decimal text, e.g. secret=1. This differs from the
     * boolean secret sent by the media calls.
     */
    @PATCH("/streams/{stream_id}")
    @FormUrlEncoded
    NResponse setStreamSecret(@Path("stream_id") long streamId, @Field("secret") int secret);

    @DELETE("/streams/{stream_id}")
    NResponse deleteStream(@Path("stream_id") long streamId);

    @PATCH("/streams/{stream_id}")
    @FormUrlEncoded
    NResponse setStreamPin(@Path("stream_id") long streamId, @Field("pin") int pin);

    @PATCH("/streams/{stream_id}")
    @FormUrlEncoded
    NResponse renameStream(@Path("stream_id") long streamId, @Field("name") String name);

    /**
     * This sends only count. listStreamUpdates adds p, and a null p is dropped by Retrofit, which
     * makes the two requests identical.
     */
    @GET("/streams/{stream_id}/updates")
    NStreamUpdatesResponse listStreamUpdatesLatest(@Path("stream_id") long streamId, @Query("count") int count);

    @GET("/streams/{stream_id}/updates")
    NStreamUpdatesResponse listStreamUpdates(@Path("stream_id") long streamId, @Query("p") String pagination, @Query("count") int count);

    @GET("/streams/{stream_id}/peoples")
    NStreamPeoplesResponse listStreamPeoples(@Path("stream_id") long streamId);

    @GET("/streams/{stream_id}/invitecode")
    NInviteCodeResponse getStreamInviteCode(@Path("stream_id") long streamId);

    /**
     * Joining by token and joining by code POST the same path and differ only in which form field
     * is sent.
     */
    @POST("/streams/invitecode")
    @FormUrlEncoded
    NStreamResponse joinStreamByToken(@Field("token") String token);

    @POST("/streams/invitecode")
    @FormUrlEncoded
    NStreamResponse joinStreamByCode(@Field("code") String code);

    /**
     * Retrofit sends no body with a DELETE, so the decision travels in the query string as
     * accept=true or accept=false.
     */
    @DELETE("/streams/{stream_id}/pendings")
    NStreamResponse respondStreamPending(@Path("stream_id") long streamId, @Query("accept") boolean accept);

    @POST("/streams")
    @FormUrlEncoded
    NStreamResponse createStream(@Field("name") String name);
}
