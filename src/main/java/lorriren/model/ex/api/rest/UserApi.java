/*
 * Retrofit interface for the signed-in user: profile, attributes, settings, push registration,
 * notifications, likes and updates. Each attribute change is a separate form PATCH of /users/self
 * with one field, while avatar changes send a body. The list endpoints come in a count-only form
 * and a paged form with p.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.AvatarUploadBody;
import lorriren.model.ex.api.data.NNotificationListResponse;
import lorriren.model.ex.api.data.NProfileResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NUserResponse;
import lorriren.model.ex.api.data.NUserUpdateResponse;
import lorriren.model.ex.api.data.NUsersSelfLikesResponse;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface UserApi {
    @GET("/users/self/profile")
    NProfileResponse getSelfProfile();

    /**
     * Only secret_digit is sent, so no other user attribute is part of this request.
     */
    @PATCH("/users/self")
    @FormUrlEncoded
    NUserResponse updateUserSecretDigit(@Field("secret_digit") String secretDigit);

    @PATCH("/users/self")
    @FormUrlEncoded
    NUserResponse updateUserSecretType(@Field("secret_type") int type);

    /**
     * This call is not form-encoded, and AvatarUploadBody is the whole request body.
     */
    @PATCH("/users/self")
    NUserResponse updateUser(@Body AvatarUploadBody avatarUploadBody);

    /**
     * The PUT sends the caller's cid as its only form field.
     */
    @PUT("/users/self/push/getui")
    @FormUrlEncoded
    NResponse registerGetuiPush(@Field("cid") String id);

    /**
     * A null p is dropped by Retrofit, which makes this request the same as
     * listRecentNotifications.
     */
    @GET("/users/self/notifications")
    NNotificationListResponse listNotifications(@Query("count") int count, @Query("p") String pagination);

    @GET("/users/self/notifications")
    NNotificationListResponse listRecentNotifications(@Query("count") int count);


    @GET("/users/self/likes")
    NUsersSelfLikesResponse listUserLikes(@Query("count") int count, @Query("p") String pagination);

    @GET("/users/self/likes")
    NUsersSelfLikesResponse listUserLikesLatest(@Query("count") int count);


    @GET("/users/self/updates")
    NUserUpdateResponse listUserUpdates(@Query("count") int count, @Query("p") String pagination);

    @GET("/users/self/updates")
    NUserUpdateResponse listUserUpdatesLatest(@Query("count") int count);

    @PATCH("/users/self")
    @FormUrlEncoded
    NUserResponse updateUserGender(@Field("gender") int gender);

    @PATCH("/users/self")
    @FormUrlEncoded
    NUserResponse updateUserName(@Field("name") String name);

    /**
     * Each map entry becomes a form field holding the Integer's decimal text, e.g. {a: 1} sends
     * a=1.
     */
    @PATCH("/users/self/settings")
    @FormUrlEncoded
    NResponse updateUserSettings(@FieldMap Map<String, Integer> data);
}
