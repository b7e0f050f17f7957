/*
 * Retrofit interface for contacts and user lookups: gzip contact upload, adding, renaming,
 * reporting and deleting a contact, recommendations, and a user's profile and streams. Several
 * methods share one path and differ only in HTTP method or form field.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.ContactUploadBody;
import lorriren.model.ex.api.data.NContactResponse;
import lorriren.model.ex.api.data.NRecommendResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NStreamsResponse;
import lorriren.model.ex.api.data.NUserProfileResponse;
import lorriren.model.ex.api.data.NUserResponse;
import lorriren.model.ex.api.data.NUsersResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ContactApi {
    /**
     * ContactUploadBody must supply bytes that are already compressed, because the header only
     * labels them.
     */
    @POST("/contacts/pandora")
    @Headers("Content-Encoding: gzip")
    NUsersResponse uploadContacts(@Body ContactUploadBody contactUploadBody);

    @POST("/contacts/{user_id}")
    @FormUrlEncoded
    NResponse addContact(@Path("user_id") long userId, @Field("1") String dummy);

    @GET("/users/{user_id}/profile")
    NUserProfileResponse getUserProfile(@Path("user_id") long userId);

    /**
     * mobile is typed long here, so it is written as plain decimal digits with no leading zero or
     * plus sign. updateContactMobileName takes a String instead.
     */
    @GET("/contacts/mobile/{mobile}")
    NContactResponse getContactByMobile(@Path("mobile") long mobile);

    @PATCH("/contacts/{user_id}")
    @FormUrlEncoded
    NResponse updateContactName(@Path("user_id") long contactId, @Field("screen_name") String name);

    @POST("/contacts/mobile/{mobile}")
    @FormUrlEncoded
    NResponse updateContactMobileName(@Path("mobile") String mobile, @Field("mobile_name") String mobileName);

    @POST("/contacts/{user_id}")
    @FormUrlEncoded
    NResponse reportContact(@Path("user_id") long userId, @Field("reason") int reason);

    @GET("/contacts/recommend")
    NRecommendResponse getContactRecommendations();

    @DELETE("/contacts/{user_id}")
    NResponse deleteContact(@Path("user_id") long contactId);

    /**
     * This sends only count. listUserStreamsPaged adds p, and because Retrofit drops a null query
     * value, a null p gives the same request as this one.
     */
    @GET("/users/{user_id}/streams")
    NStreamsResponse listUserStreams(@Path("user_id") long userId, @Query("count") int count);

    @GET("/users/{user_id}/streams")
    NStreamsResponse listUserStreamsPaged(@Path("user_id") long userId, @Query("count") int count, @Query("p") String pagination);

    @GET("/users/{user_id}")
    NUserResponse getUser(@Path("user_id") long contactId);
}
