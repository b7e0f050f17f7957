/*
 * Retrofit interface for application-level calls: one gzip log upload and three reads of stats,
 * path info and settings that take no arguments. Each call returns the parsed response object.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.GzipJsonBody;
import lorriren.model.ex.api.data.NPathInfoResponse;
import lorriren.model.ex.api.data.NSettingsResponse;
import lorriren.model.ex.api.data.NStatsResponse;
import lorriren.model.ex.api.data.NUsersResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface AppApi {
    /**
     * The header only labels the body as compressed. Retrofit does not compress it, so
     * GzipJsonBody must write gzip bytes itself.
     */
    @POST("/application/logs")
    @Headers("Content-Encoding: gzip")
    NUsersResponse uploadLogs(@Body GzipJsonBody logs);

    @GET("/application/stats")
    NStatsResponse getAppStats();

    @GET("/application/path_info")
    NPathInfoResponse getPathInfo();

    @GET("/application/settings")
    NSettingsResponse getAppSettings();
}
