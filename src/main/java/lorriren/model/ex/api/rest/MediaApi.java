/*
 * Retrofit interface for the user's media: record creation, info, the deleted list with recover
 * and purge, chunked upload, the secret flag, deletion, cv lookup, tag correction and duplicates.
 * queryChunk identifies a file by md5 and size, and uploadChunk PUTs bytes to a chunk id at a
 * given offset. Calls that take id lists send them as repeated form pairs.
 */
package lorriren.model.ex.api.rest;

import lorriren.model.ex.api.FileBytesBody;
import lorriren.model.ex.api.MediaUploadForm;
import lorriren.model.ex.api.data.NCVResponse;
import lorriren.model.ex.api.data.NDuplicateListResponse;
import lorriren.model.ex.api.data.NMediaInfoResponse;
import lorriren.model.ex.api.data.NMediaListResponse;
import lorriren.model.ex.api.data.NMediaResponse;
import lorriren.model.ex.api.data.NMediaStatusResponse;
import lorriren.model.ex.api.data.NQueryChunkResponse;
import lorriren.model.ex.api.data.NResponse;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MediaApi {
    /**
     * createMediaRecord declares the identical request, so either method sends the same POST
     * /media with the form as its body.
     */
    @POST("/media")
    NMediaResponse createMedia(@Body MediaUploadForm form);

    @GET("/media/{media_id}/info")
    NMediaInfoResponse getMediaInfo(@Path("media_id") long mediaId);

    @GET("/users/self/media/deleted")
    NMediaListResponse listDeletedMedia(@Query("count") int count, @Query("p") String pagination);

    /**
     * Each id in the list becomes its own id form pair, so [3, 7] sends id=3&id=7, and an empty
     * list sends no id at all.
     */
    @POST("/media/deleted/recovery")
    @FormUrlEncoded
    NMediaStatusResponse recoverDeletedMedia(@Field("id") List<Long> mediaIds);

    @POST("/media/deleted/delete")
    @FormUrlEncoded
    NMediaStatusResponse purgeDeletedMedia(@Field("id") List<Long> mediaIds, @Field("all") int all);

    @GET("/chunked")
    NQueryChunkResponse queryChunk(@Query("md5") String md5, @Query("size") long size);

    /**
     * The offset travels in the query string, while FileBytesBody carries the raw bytes as the
     * whole body.
     */
    @PUT("/chunked/{chunked_id}")
    NResponse uploadChunk(@Path("chunked_id") long chunkId, @Query("offset") long offset, @Body FileBytesBody data);

    @POST("/media")
    NMediaResponse createMediaRecord(@Body MediaUploadForm form);

    /**
     * The boolean goes out as its string form, true or false, next to the repeated id pairs.
     */
    @PATCH("/media/secret")
    @FormUrlEncoded
    NResponse setMediaSecret(@Field("secret") boolean secret, @Field("id") List<Long> mediaId);

    @POST("/media/delete")
    @FormUrlEncoded
    NResponse deleteMedia(@Field("id") List<Long> mediaId);


    @POST("/media/cv")
    NCVResponse getMediaCv(@Body MediaUploadForm mediaInfo);

    @PATCH("/media/tags")
    @FormUrlEncoded
    NResponse updateMediaTags(@Field("wrong_tag") long wrongTagId, @Field("media_id") List<Long> mediaId);

    @GET("/media/duplicated")
    NDuplicateListResponse listDuplicatedMedia(@Query("count") int count, @Query("p") String pagination);
}
