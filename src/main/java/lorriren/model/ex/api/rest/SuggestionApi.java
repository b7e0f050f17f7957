/*
 * Retrofit interface for suggestions and the feed: name suggestions for media, creating a stream
 * from a suggestion, ignoring suggestions or feed introductions, and listing feeds.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NFeedsResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NStreamResponse;
import lorriren.model.ex.api.data.NSuggestionNameListResponse;
import lorriren.model.ex.api.data.NSuggestionResponse;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface SuggestionApi {
    /**
     * media_id and cv_id are sent as two independent repeated lists, and nothing here pairs their
     * elements by position.
     */
    @POST("/suggestions/names")
    @FormUrlEncoded
    NSuggestionNameListResponse suggestNames(@Field("media_id") List<Long> mediaId, @Field("cv_id") List<Long> cvId);

    @POST("/suggestions/names")
    @FormUrlEncoded
    NSuggestionNameListResponse suggestNamesFromStream(@Field("from_stream") long stream_id, @Field("media_id") List<Long> mediaId, @Field("cv_id") List<Long> cvId);

    /**
     * Each excluded id becomes its own excluded_media pair, and an empty list sends none, leaving
     * only name.
     */
    @POST("/suggestions/{suggestion_id}/stream")
    @FormUrlEncoded
    NStreamResponse createStreamFromSuggestion(@Path("suggestion_id") long suggestionId, @Field("name") String name, @Field("excluded_media") List<Long> excluded);

    /**
     * ignore is an integer flag sent as its decimal text, e.g. ignore=1.
     */
    @PATCH("/suggestions/{suggestion_id}")
    @FormUrlEncoded
    NResponse ignoreSuggestion(@Path("suggestion_id") long suggestionId, @Field("ignore") int ignore);

    @GET("/feeds")
    NFeedsResponse listFeeds(@Query("count") int count);

    /**
     * A null p is dropped by Retrofit, so this then sends the same request as listFeeds.
     */
    @GET("/feeds")
    NFeedsResponse listFeedsPaged(@Query("count") int count, @Query("p") String pagination);

    @GET("/suggestions/{suggestion_id}")
    NSuggestionResponse getSuggestion(@Path("suggestion_id") long suggestionId);

    @PATCH("/feeds")
    @FormUrlEncoded
    NResponse ignoreFeedIntroduction(@Field("introduction_id") long introductionId, @Field("ignore") int ignore);
}
