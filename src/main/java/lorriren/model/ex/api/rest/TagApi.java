/*
 * Retrofit interface for fetching tags. Each id becomes a repeated id query parameter, e.g. [1, 2]
 * gives ?id=1&id=2.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NTagsResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TagApi {
    @GET("/tags")
    NTagsResponse listTags(@Query("id") List<Long> tagId);
}
