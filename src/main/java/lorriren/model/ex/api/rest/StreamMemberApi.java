/*
 * Retrofit interface for stream membership: adding members through a UserMobileBody and removing
 * one user by id, both scoped by the stream id in the path.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.UserMobileBody;
import lorriren.model.ex.api.data.NResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.POST;
import retrofit.http.Path;

public interface StreamMemberApi {
    @POST("/streams/{stream_id}/members")
    NResponse addStreamMembers(@Path("stream_id") long streamId, @Body UserMobileBody data);

    @DELETE("/streams/{stream_id}/members/{user_id}")
    NResponse removeStreamMember(@Path("stream_id") long streamId, @Path("user_id") long userId);
}
