/*
 * Retrofit interface for people groupings: listing, a create dialog and creation, updating,
 * hiding, deleting, per-person media and regions, and clusters with their media. Create and update
 * take maps, so the caller decides which form fields are sent. The dialog GET takes the same kind
 * of map as query parameters.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.RegionCorrectionBody;
import lorriren.model.ex.api.WrongMediaBody;
import lorriren.model.ex.api.data.NChangePeopleResponse;
import lorriren.model.ex.api.data.NCreatePeopleConfirmResponse;
import lorriren.model.ex.api.data.NMediaListResponse;
import lorriren.model.ex.api.data.NPeopleClustersResponse;
import lorriren.model.ex.api.data.NPeopleListResponse;
import lorriren.model.ex.api.data.NPeopleMediaListResponse;
import lorriren.model.ex.api.data.NPeopleResponse;
import lorriren.model.ex.api.data.NPeopleTargetsResponse;
import lorriren.model.ex.api.data.NRegionListResponse;
import lorriren.model.ex.api.data.NResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface PeopleApi {
    @GET("/people")
    NPeopleListResponse listPeople();

    /**
     * Each map entry becomes one query parameter, so {name: A} gives ?name=A.
     */
    @GET("/people/dialogs/create")
    NCreatePeopleConfirmResponse getCreatePeopleDialog(@QueryMap Map<String, String> params);

    @POST("/people")
    @FormUrlEncoded
    NPeopleResponse createPeople(@FieldMap Map<String, String> params);

    @PATCH("/people/{people_id}")
    @FormUrlEncoded
    NChangePeopleResponse updatePeople(@Path("people_id") long peopleId, @FieldMap Map<String, String> params);

    @DELETE("/people/{people_id}")
    NResponse deletePeople(@Path("people_id") long peopleId);

    /**
     * count and p are query parameters, and Retrofit omits a query parameter whose value is null,
     * so a null p sends only count.
     */
    @GET("/people/{people_id}")
    NPeopleMediaListResponse listPeopleMedia(@Path("people_id") long peopleId, @Query("count") int count, @Query("p") String pagination);

    @GET("/people/clusters")
    NPeopleClustersResponse listPeopleClusters();

    @GET("/people/targets")
    NPeopleTargetsResponse listPeopleTargets();

    @GET("/people/clusters/{cluster_id}")
    NMediaListResponse listPeopleClusterMedia(@Path("cluster_id") long clusterId, @Query("count") int count, @Query("p") String pagination);
    
    /**
     * One hidden integer applies to the whole list, and each id goes out as a repeated people_id
     * pair, e.g. [4, 9] with 1 sends people_id=4&people_id=9&hidden=1.
     */
    @PATCH("/people/hidden")
    @FormUrlEncoded
    NResponse hidePeople(@Field("people_id") List<Long> peopleId, @Field("hidden") int hidden);

    @PATCH("/people/clusters/hidden")
    @FormUrlEncoded
    NResponse hidePeopleClusters(@Field("cluster_id") List<Long> clusterId, @Field("hidden") int hidden);

    @GET("/people/{people_id}/regions")
    NRegionListResponse listPeopleRegions(@Path("people_id") long peopleId);

    /**
     * replacePeopleRegions PATCHes the same path. Which body class is passed, WrongMediaBody or
     * RegionCorrectionBody, decides the body the server receives.
     */
    @PATCH("/people/{people_id}/regions")
    NResponse updatePeopleRegions(@Path("people_id") long peopleId, @Body WrongMediaBody data);

    @PATCH("/people/{people_id}/regions")
    NResponse replacePeopleRegions(@Path("people_id") long peopleId, @Body RegionCorrectionBody data);

    @DELETE("/people/clusters/{cluster_id}")
    NResponse deletePeopleCluster(@Path("cluster_id") long clusterId);
}
