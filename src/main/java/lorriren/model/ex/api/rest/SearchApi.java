/*
 * Retrofit interface for media search. Both calls hit the same GET path, and the paged one adds p,
 * which Retrofit drops when it is null, e.g. q=cat&search_in=x&count=20.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NSearchResponse;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchApi {
    @GET("/search/media")
    NSearchResponse searchMedia(@Query("q") String query, @Query("search_in") String type, @Query("count") int count);

    @GET("/search/media")
    NSearchResponse searchMediaPaged(@Query("q") String query, @Query("search_in") String type, @Query("count") int count, @Query("p") String pagination);
}
