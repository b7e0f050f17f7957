/*
 * Retrofit interface for sign-in and account setup: password login, logout, password reset, SMS
 * code requests and registration. The weixin calls send an openid and access token along with the
 * mobile number. Login and both register calls return a profile token response.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NProfileTokenResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NWeixinProfileTokenResponse;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface AuthApi {
    /**
     * The mobile number and password travel as form fields in the POST body, not in the URL query.
     */
    @POST("/auth")
    @FormUrlEncoded
    NProfileTokenResponse login(@Field("mobile") String mobile, @Field("password") String password);

    @DELETE("/auth")
    NResponse logout();

    @PUT("/auth/password")
    @FormUrlEncoded
    NResponse resetPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Unlike the form POSTs, this sends the mobile number in the query string.
     */
    @GET("/smscode")
    NResponse requestSmsCode(@Query("mobile") String mobile);

    /**
     * This shares its path with register. The GET method with only a mobile query is what
     * separates this check from the POST that creates the account.
     */
    @GET("/register")
    NResponse checkMobileRegistered(@Query("mobile") String mobile);

    @POST("/register")
    @FormUrlEncoded
    NProfileTokenResponse register(@Field("mobile") String mobile, @Field("name") String name, @Field("password") String password, @Field("code") String smsCode);

    /**
     * The GET and POST on /weixin/register are separate calls. This GET sends code and appid as
     * query parameters, while the POST sends mobile, openid, access_token and smscode as form
     * fields.
     */
    @GET("/weixin/register")
    NWeixinProfileTokenResponse fetchWeixinToken(@Query("code") String code, @Query("appid") String appid);

    @POST("/weixin/register")
    @FormUrlEncoded
    NProfileTokenResponse weixinRegister(@Field("mobile") String mobile,
                                         @Field("openid") String openid,
                                         @Field("access_token") String accessToken,
                                         @Field("smscode") String smsCode);

    @GET("/weixin/smscode")
    NWeixinProfileTokenResponse requestWeixinSmsCode(@Query("mobile") String mobile,
                                                     @Query("openid") String openid,
                                                     @Query("access_token") String accessToken);
}
