/*
 * Retrofit interface with one GET that takes no arguments and returns the hints object.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.data.NHint;

import retrofit.http.GET;

public interface HintApi {
    @GET("/hints")
    NHint getHints();
}
