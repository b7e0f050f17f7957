/*
 * Builds one Retrofit proxy per endpoint area and serves them all through a single LorrirenApi
 * object whose methods each pass their arguments unchanged to one proxy. The constructor gives
 * every proxy the same ApiHttpClient, Gson converter, endpoint and ApiErrorHandler, so transport
 * and error handling are shared across areas. The response types are plain objects rather than
 * callbacks, so Retrofit runs each call synchronously on the caller's thread. Failures go through
 * ApiErrorHandler, which notifies the listener before the caller sees them.
 */
package lorriren.model.ex.api;

import com.squareup.okhttp.OkHttpClient;

import lorriren.app.BaseBean;
import lorriren.model.ex.api.data.NCVResponse;
import lorriren.model.ex.api.data.NChangePeopleResponse;
import lorriren.model.ex.api.data.NContactResponse;
import lorriren.model.ex.api.data.NCreatePeopleConfirmResponse;
import lorriren.model.ex.api.data.NDuplicateListResponse;
import lorriren.model.ex.api.data.NFeedResponse;
import lorriren.model.ex.api.data.NFeedsResponse;
import lorriren.model.ex.api.data.NHint;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.model.ex.api.data.NMediaInfoResponse;
import lorriren.model.ex.api.data.NMediaListResponse;
import lorriren.model.ex.api.data.NMediaResponse;
import lorriren.model.ex.api.data.NMediaStatusResponse;
import lorriren.model.ex.api.data.NNotificationListResponse;
import lorriren.model.ex.api.data.NPathInfoResponse;
import lorriren.model.ex.api.data.NPeopleClustersResponse;
import lorriren.model.ex.api.data.NPeopleListResponse;
import lorriren.model.ex.api.data.NPeopleMediaListResponse;
import lorriren.model.ex.api.data.NPeopleResponse;
import lorriren.model.ex.api.data.NPeopleTargetsResponse;
import lorriren.model.ex.api.data.NProfileResponse;
import lorriren.model.ex.api.data.NProfileTokenResponse;
import lorriren.model.ex.api.data.NQueryChunkResponse;
import lorriren.model.ex.api.data.NRecommendResponse;
import lorriren.model.ex.api.data.NRegionListResponse;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NSearchResponse;
import lorriren.model.ex.api.data.NSettingsResponse;
import lorriren.model.ex.api.data.NSocialResponse;
import lorriren.model.ex.api.data.NSocialZSETResponse;
import lorriren.model.ex.api.data.NStatsResponse;
import lorriren.model.ex.api.data.NStreamAddMediaResponse;
import lorriren.model.ex.api.data.NStreamPendingResponse;
import lorriren.model.ex.api.data.NStreamPeoplesResponse;
import lorriren.model.ex.api.data.NStreamResponse;
import lorriren.model.ex.api.data.NStreamUpdatesResponse;
import lorriren.model.ex.api.data.NStreamsResponse;
import lorriren.model.ex.api.data.NSuggestionNameListResponse;
import lorriren.model.ex.api.data.NSuggestionResponse;
import lorriren.model.ex.api.data.NTagsResponse;
import lorriren.model.ex.api.data.NUserProfileResponse;
import lorriren.model.ex.api.data.NUserResponse;
import lorriren.model.ex.api.data.NUserUpdateResponse;
import lorriren.model.ex.api.data.NUsersResponse;
import lorriren.model.ex.api.data.NUsersSelfLikesResponse;
import lorriren.model.ex.api.data.NWeixinProfileTokenResponse;

import lorriren.model.ex.api.rest.AppApi;
import lorriren.model.ex.api.rest.AuthApi;
import lorriren.model.ex.api.rest.ContactApi;
import lorriren.model.ex.api.rest.HintApi;
import lorriren.model.ex.api.rest.MediaApi;
import lorriren.model.ex.api.rest.PeopleApi;
import lorriren.model.ex.api.rest.SearchApi;
import lorriren.model.ex.api.rest.SocialApi;
import lorriren.model.ex.api.rest.StreamApi;
import lorriren.model.ex.api.rest.StreamMediaApi;
import lorriren.model.ex.api.rest.StreamMemberApi;
import lorriren.model.ex.api.rest.SuggestionApi;
import lorriren.model.ex.api.rest.TagApi;
import lorriren.model.ex.api.rest.UserApi;

import lorriren.model.util.JsonUtils;

import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * One entry point for all endpoints. Each LorrirenApi method forwards to the Retrofit proxy for
 * its area. Retrofit does not read the annotations on these overrides. Requests are built from the
 * annotations on the rest interfaces, so change a path, field or query there.
 */
public final class LorrirenApiClient extends BaseBean implements LorrirenApi {
    /**
     * Each field holds the proxy for one rest interface; all are assigned once in the constructor
     * and never reassigned in this class.
     */
    private AuthApi authApi;
    private MediaApi mediaApi;
    /**
     * Holds the StreamApi proxy, used for stream creation, settings, invites, pending requests and
     * stream update listings.
     */
    private StreamApi profileApi;
    /**
     * Used for adding, copying, deleting and inspecting media inside a single stream.
     */
    private StreamMediaApi streamMediaApi;
    /**
     * Holds the StreamMemberApi proxy, used only by addStreamMembers and removeStreamMember.
     */
    private StreamMemberApi streamActivityApi;
    private SocialApi socialApi;
    private SearchApi searchApi;
    /**
     * Also serves the feed listings and ignoreFeedIntroduction, not only suggestions.
     */
    private SuggestionApi suggestionApi;
    /**
     * Also serves getUser, getUserProfile and the user stream listings, not only contact calls.
     */
    private ContactApi contactApi;
    private HintApi hintApi;
    private AppApi appApi;
    private UserApi userApi;
    private PeopleApi peopleApi;
    private TagApi tagApi;

    /**
     * endPoint is the base URL for every proxy; a null okHttpClient lets OkClient create its own,
     * while a supplied one carries its configuration into every request; errorListener may be
     * null.
     */
    public LorrirenApiClient(String endPoint, OkHttpClient okHttpClient, ErrorListener errorListener) {
        ApiHttpClient apiHttpClient;
        if (okHttpClient == null) {
            // this is handed to ApiHttpClient and, below, to ApiErrorHandler before any proxy
            // field is set; both constructors only store it.
            apiHttpClient = new ApiHttpClient(this);
        }else{
            apiHttpClient = new ApiHttpClient(this, okHttpClient);
        }
        // One builder holds the shared converter, endpoint, client and error handler, and
        // JsonUtils.createGson() runs once, so every proxy decodes JSON with the same Gson
        // instance.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setConverter(
                        new GsonConverter(JsonUtils.createGson()))
                .setEndpoint(endPoint)
                .setClient(apiHttpClient)
                .setErrorHandler(new ApiErrorHandler(this, errorListener));


        // Each build() makes a new RestAdapter from the same builder settings, so all fourteen
        // proxies share one client, converter and error handler. A new rest interface needs its
        // own create call here, plus a field and forwarding methods.
        authApi = builder.build().create(AuthApi.class);
        mediaApi = builder.build().create(MediaApi.class);
        profileApi = builder.build().create(StreamApi.class);
        streamMediaApi = builder.build().create(StreamMediaApi.class);
        streamActivityApi = builder.build().create(StreamMemberApi.class);
        socialApi = builder.build().create(SocialApi.class);
        appApi = builder.build().create(AppApi.class);
        searchApi = builder.build().create(SearchApi.class);
        tagApi = builder.build().create(TagApi.class);
        contactApi = builder.build().create(ContactApi.class);
        peopleApi = builder.build().create(PeopleApi.class);
        hintApi = builder.build().create(HintApi.class);
        suggestionApi = builder.build().create(SuggestionApi.class);
        userApi = builder.build().create(UserApi.class);
    }

    @Override
    public NSettingsResponse getAppSettings() {
        // Like every method below, this blocks until the response is decoded or ApiErrorHandler
        // has turned the failure into an ApiException.
        return appApi.getAppSettings();
    }

    @Override
    public NStatsResponse getAppStats() {
        return appApi.getAppStats();
    }

    @Override
    public NUsersResponse uploadLogs(@Body GzipJsonBody logBody) {
        // logBody is passed through unchanged as the request body.
        return appApi.uploadLogs(logBody);
    }

    @Override
    public NPathInfoResponse getPathInfo() {
        return appApi.getPathInfo();
    }

    @Override
    public NResponse checkMobileRegistered(@Query("mobile") String mobile) {
        // The mobile number goes to authApi unchanged; this class performs no format check on it.
        return authApi.checkMobileRegistered(mobile);
    }

    @Override
    public NProfileTokenResponse register(@Field("mobile") String mobile, @Field("name") String name,
                                   @Field("password") String password, @Field("code") String code) {
        // This class keeps no state from the response, so the caller must retain whatever it needs
        // from the returned object; login below behaves the same way.
        return authApi.register(mobile, name, password, code);
    }

    @Override
    public NProfileTokenResponse login(@Field("mobile") String mobile,
                                @Field("password") String password) {
        return authApi.login(mobile, password);
    }

    @Override
    public NResponse logout() {
        return authApi.logout();
    }

    @Override
    public NResponse requestSmsCode(@Query("mobile") String mobile) {
        return authApi.requestSmsCode(mobile);
    }

    @Override
    public NResponse resetPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String pwd) {
        // pwd is passed as the third argument, after mobile and code, in the order authApi
        // declares.
        return authApi.resetPassword(mobile, code, pwd);
    }

    @Override
    public NWeixinProfileTokenResponse fetchWeixinToken(@Query("code") String code, @Query("appid") String appid) {
        // The appid comes from the caller on each call; this client does not hold one.
        return authApi.fetchWeixinToken(code, appid);
    }

    @Override
    public NWeixinProfileTokenResponse requestWeixinSmsCode(@Query("mobile") String mobile, @Query("openid") String openid,
                                                            @Query("access_token") String access_Token) {
        // access_Token is forwarded as the third argument, after mobile and openid.
        return authApi.requestWeixinSmsCode(mobile, openid, access_Token);
    }

    @Override
    public NProfileTokenResponse weixinRegister(@Field("mobile") String mobile, @Field("openid") String openid,
                                                @Field("access_token") String token, @Field("smscode") String code){
        // The code arrives here as code and is passed to authApi in fourth position, after the
        // token.
        return authApi.weixinRegister(mobile, openid, token, code);
    }

    @Override
    public NResponse registerGetuiPush(@Field("cid") String cid) {
        // Push registration lives on userApi; cid is forwarded unchanged.
        return userApi.registerGetuiPush(cid);
    }

    @Override
    public NProfileResponse getSelfProfile() {
        return userApi.getSelfProfile();
    }

    @Override
    public NUserResponse getUser(@Path("user_id") long userId) {
        // Lookup of a user by id is served by contactApi rather than userApi, as are
        // getUserProfile and both user stream listings below.
        return contactApi.getUser(userId);
    }

    @Override
    public NUserResponse updateUserName(@Field("name") String name) {
        // Edits to the signed-in user's own record go to userApi: name, gender, avatar, secret
        // digit and secret type.
        return userApi.updateUserName(name);
    }

    @Override
    public NUserResponse updateUserGender(@Field("gender") int gender) {
        return userApi.updateUserGender(gender);
    }

    @Override
    public NUserResponse updateUser(@Body AvatarUploadBody body) {
        // An AvatarUploadBody built from a null file has no avatar part; nothing here checks for
        // that before sending.
        return userApi.updateUser(body);
    }

    @Override
    public NUserResponse updateUserSecretDigit(@Field("secret_digit") String secretDigit) {
        return userApi.updateUserSecretDigit(secretDigit);
    }

    @Override
    public NUserResponse updateUserSecretType(@Field("secret_type") int secretType) {
        return userApi.updateUserSecretType(secretType);
    }

    @Override
    public NUserProfileResponse getUserProfile(@Field("user_id") long user_id) {
        return contactApi.getUserProfile(user_id);
    }

    @Override
    public NStreamsResponse listUserStreamsPaged(@Path("{user_id}") long userId, @Query("count") int count, @Query("p") String p) {
        // Paged form: p is the paging cursor; listUserStreams below makes the same call without
        // one.
        return contactApi.listUserStreamsPaged(userId, count, p);
    }

    @Override
    public NStreamsResponse listUserStreams(@Path("{user_id}") long userId, @Query("count") int count) {
        return contactApi.listUserStreams(userId, count);
    }

    @Override
    public NResponse updateContactMobileName(@Path("mobile") String mobile, @Field("mobile_name") String mobileName) {
        return contactApi.updateContactMobileName(mobile, mobileName);
    }

    @Override
    public NMediaListResponse listDeletedMedia(@Field("count") int count, @Field("p") String cursor) {
        // Deleted media are listed through mediaApi, as are recoverDeletedMedia and
        // purgeDeletedMedia further down.
        return mediaApi.listDeletedMedia(count, cursor);
    }

    @Override
    public NNotificationListResponse listNotifications(@Query("count") int count, @Query("p") String cursor) {
        // count and cursor are forwarded as given; listRecentNotifications below is the form
        // without a cursor.
        return userApi.listNotifications(count, cursor);
    }

    @Override
    public NNotificationListResponse listRecentNotifications(@Query("count") int count) {
        return userApi.listRecentNotifications(count);
    }

    @Override
    public NResponse updateUserSettings(@FieldMap Map<String, Integer> settings) {
        // The settings map is forwarded unchanged, with an Integer value for each key.
        return userApi.updateUserSettings(settings);
    }

    @Override
    public NUsersSelfLikesResponse listUserLikesLatest(@Query("count") int count) {
        // listUserLikesLatest takes only a count; listUserLikes below adds the cursor for later
        // pages.
        return userApi.listUserLikesLatest(count);
    }

    @Override
    public NUsersSelfLikesResponse listUserLikes(@Query("count") int count, @Query("p") String cursor) {
        return userApi.listUserLikes(count, cursor);
    }

    @Override
    public NMediaResponse createMedia(@Body MediaUploadForm mediaInfo) {
        // createMedia, getMediaCv and createMediaRecord all take a MediaUploadForm and all go to
        // mediaApi.
        return mediaApi.createMedia(mediaInfo);
    }

    @Override
    public NCVResponse getMediaCv(@Body MediaUploadForm media_info) {
        return mediaApi.getMediaCv(media_info);
    }

    @Override
    public NResponse deleteMedia(@Field("id") List<Long> mediaIds) {
        // An empty or null id list is forwarded as it is; the proxy alone decides how it is
        // encoded.
        return mediaApi.deleteMedia(mediaIds);
    }

    @Override
    public NMediaInfoResponse getMediaInfo(@Path("media_id") long mediaId) {
        return mediaApi.getMediaInfo(mediaId);
    }

    @Override
    public NQueryChunkResponse queryChunk(@Query("md5") String md5, @Query("size") long size) {
        // queryChunk and uploadChunk are separate calls, and this class keeps no upload state
        // between them, so the caller must carry the chunked id and offset from one call to the
        // next.
        return mediaApi.queryChunk(md5, size);
    }

    @Override
    public NResponse uploadChunk(@Path("chunked_id") long chunkedId, @Query("offset") long offset,
                                 @Body FileBytesBody chunkBody) {
        return mediaApi.uploadChunk(chunkedId, offset, chunkBody);
    }

    @Override
    public NMediaResponse createMediaRecord(@Body MediaUploadForm mediaUploadForm) {
        return mediaApi.createMediaRecord(mediaUploadForm);
    }

    @Override
    public NUserUpdateResponse listUserUpdates(@Path("count") int count, @Path("p") String cursor) {
        // Although it sits among the media calls, this goes to userApi, as does
        // listUserUpdatesLatest.
        return userApi.listUserUpdates(count, cursor);
    }

    @Override
    public NMediaStatusResponse recoverDeletedMedia(@Query("id") List<Long> mediaIds) {
        return mediaApi.recoverDeletedMedia(mediaIds);
    }

    @Override
    public NMediaStatusResponse purgeDeletedMedia(@Query("id") List<Long> mediaIds, @Query("all") int isAll) {
        // isAll is an int flag passed straight through beside the id list, with no check made
        // here.
        return mediaApi.purgeDeletedMedia(mediaIds, isAll);
    }

    @Override
    public NResponse setMediaSecret(@Field("secret") boolean isSecret, @Field("id") List<Long> mediaIds) {
        // Argument order is the secret flag first and then the id list, matching mediaApi.
        return mediaApi.setMediaSecret(isSecret, mediaIds);
    }

    @Override
    public NResponse updateMediaTags(@Field("wrong_tag") long wrongTag, @Field("media_id") List<Long> mediaIds) {
        // wrongTag is a single long applied with the whole mediaIds list in one call.
        return mediaApi.updateMediaTags(wrongTag, mediaIds);
    }

    @Override
    public NDuplicateListResponse listDuplicatedMedia(@Query("count") int count, @Query("p") String cursor) {
        return mediaApi.listDuplicatedMedia(count, cursor);
    }

    @Override
    public NStreamResponse respondStreamPending(@Path("stream_id") long streamId, @Query("accept") boolean feedAction) {
        // feedAction is forwarded as the accept query flag for the pending stream request.
        return profileApi.respondStreamPending(streamId, feedAction);
    }

    @Override
    public NStreamPendingResponse getStreamPendings(@Path("stream_id") long streamId) {
        // Pending-related calls, both this one and listPendingFeeds, sit on the StreamApi proxy,
        // not on streamActivityApi.
        return profileApi.getStreamPendings(streamId);
    }

    @Override
    public NFeedResponse listPendingFeeds() {
        return profileApi.listPendingFeeds();
    }

    @Override
    public NStreamPeoplesResponse listStreamPeoples(@Path("stream_id") long streamId) {
        return profileApi.listStreamPeoples(streamId);
    }

    @Override
    public NUserUpdateResponse listUserUpdatesLatest(@Path("count") int count) {
        return userApi.listUserUpdatesLatest(count);
    }

    @Override
    public NStreamResponse getStream(@Path("stream_id") long streamId) {
        // Single-stream reads and edits below all take the stream id first.
        return profileApi.getStream(streamId);
    }

    @Override
    public NStreamResponse createStream(@Field("name") String name) {
        return profileApi.createStream(name);
    }

    @Override
    public NStreamResponse addMediaToStreams(@Body StreamCreateBody body) {
        // The plural addMediaToStreams takes a StreamCreateBody and goes to the StreamApi proxy,
        // while the singular addMediaToStream goes to streamMediaApi with a stream id and id list.
        return profileApi.addMediaToStreams(body);
    }

    @Override
    public NResponse deleteStream(@Path("stream_id") long streamId) {
        return profileApi.deleteStream(streamId);
    }

    @Override
    public NResponse renameStream(@Path("stream_id") long streamId, @Field("name") String name) {
        return profileApi.renameStream(streamId, name);
    }

    @Override
    public NResponse setStreamSecret(@Path("stream_id") long streamId, @Field("secret") int priv) {
        // priv, like pin below, is an int forwarded without any range check.
        return profileApi.setStreamSecret(streamId, priv);
    }

    @Override
    public NResponse setStreamPin(@Path("stream_id") long streamId, @Field("pin") int pin) {
        return profileApi.setStreamPin(streamId, pin);
    }

    @Override
    public NInviteCodeResponse getStreamInviteCode(@Path("stream_id") long streamId) {
        return profileApi.getStreamInviteCode(streamId);
    }

    @Override
    public NStreamResponse joinStreamByCode(@Field("code") String code) {
        // Joining by code and by token are separate calls on the same StreamApi proxy.
        return profileApi.joinStreamByCode(code);
    }

    @Override
    public NStreamResponse joinStreamByToken(@Field("token") String token) {
        return profileApi.joinStreamByToken(token);
    }

    @Override
    public NSocialZSETResponse listMediaActivities(@Path("stream_id") long streamId, @Path("media_id") long mediaId) {
        // All social calls are keyed by both stream id and media id, so the same media can carry
        // different activity in different streams.
        return socialApi.listMediaActivities(streamId, mediaId);
    }

    @Override
    public NResponse likeMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId,
                               @Field("dummy_field") String dummy) {
        // dummy is forwarded unchanged as the third argument.
        return socialApi.likeMedia(streamId, mediaId, dummy);
    }

    @Override
    public NResponse unlikeMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId) {
        return socialApi.unlikeMedia(streamId, mediaId);
    }

    @Override
    public NSocialResponse addMediaComment(@Path("stream_id") long streamId, @Path("media_id") long mediaId,
                                           @Field("content") String content) {
        // addMediaComment sends only content; commentOnMedia below also sends the reply activity
        // id and reply user id.
        return socialApi.addMediaComment(streamId, mediaId, content);
    }

    @Override
    public NStreamUpdatesResponse listStreamUpdatesLatest(@Path("streams") long streamId, @Query("count") int count) {
        // Both stream update listings use the StreamApi proxy, but their argument orders differ:
        // this one takes count second, while listStreamUpdates takes the cursor before count.
        return profileApi.listStreamUpdatesLatest(streamId, count);
    }

    @Override
    public NStreamAddMediaResponse addMediaToStream(@Path("stream_id") long streamId, @Field("id") List<Long> mediaIds) {
        // mediaIds is forwarded unchanged to streamMediaApi; this class does not check it for
        // duplicates.
        return streamMediaApi.addMediaToStream(streamId, mediaIds);
    }

    @Override
    public NMediaStatusResponse getStreamMediaStatus(@Path("stream_id") long streamId, @Field("id") List<Long> mediaIds) {
        return streamMediaApi.getStreamMediaStatus(streamId, mediaIds);
    }

    @Override
    public NStreamUpdatesResponse listStreamUpdates(@Path("stream_id") long streamId, @Query("p") String cursor,
                                                    @Query("count") int count) {
        return profileApi.listStreamUpdates(streamId, cursor, count);
    }

    @Override
    public NStreamAddMediaResponse addMediaFromStream(@Path("stream_id") long streamId, @Field("from_stream") long fromStreamId,
                                                      @Field("id") List<Long> mediaIds) {
        // fromStreamId and the id list follow the target streamId, in the order streamMediaApi
        // declares.
        return streamMediaApi.addMediaFromStream(streamId, fromStreamId, mediaIds);
    }

    @Override
    public NResponse deleteStreamMedia(@Path("stream_id") long streamId, @Field("id") List<Long> streamMediaIds) {
        // The ids here are passed as streamMediaIds, a separate name from the plain mediaIds taken
        // by addMediaToStream.
        return streamMediaApi.deleteStreamMedia(streamId, streamMediaIds);
    }

    @Override
    public NMediaInfoResponse getStreamMediaInfo(@Path("stream_id") long streamId, @Path("media_id") long mediaId) {
        return streamMediaApi.getStreamMediaInfo(streamId, mediaId);
    }

    @Override
    public NResponse addStreamMembers(@Path("stream_id") long streamId, @Body UserMobileBody body) {
        // UserMobileBody carries user ids and mobile entries together as one JSON object, so both
        // kinds of member go out in a single request.
        return streamActivityApi.addStreamMembers(streamId, body);
    }

    @Override
    public NResponse removeStreamMember(@Path("stream_id") long streamId, @Path("user_id") long userId) {
        return streamActivityApi.removeStreamMember(streamId, userId);
    }

    @Override
    public NSocialResponse commentOnMedia(@Path("stream_id") long streamId, @Path("media_id") long mediaId,
                                          @Field("content") String content, @Field("reply_activity_id") long replyActivityId,
                                          @Field("reply_user_id") long replyUserId) {
        // replyActivityId and replyUserId are primitive longs, so a value is always sent for them.
        return socialApi.commentOnMedia(streamId, mediaId, content, replyActivityId, replyUserId);
    }

    @Override
    public NTagsResponse listTags(@Query("id") List<Long> mids) {
        // Tags for several media are fetched in one call by passing all their ids.
        return tagApi.listTags(mids);
    }

    @Override
    public NUsersResponse uploadContacts(@Body ContactUploadBody body) {
        // The uploaded contacts come back as an NUsersResponse, the same type that uploadLogs
        // returns.
        return contactApi.uploadContacts(body);
    }

    @Override
    public NRecommendResponse getContactRecommendations() {
        return contactApi.getContactRecommendations();
    }

    @Override
    public NResponse addContact(@Path("user_id") long userId, @Field("1") String value) {
        // value is forwarded as given in the second position.
        return contactApi.addContact(userId, value);
    }

    @Override
    public NResponse reportContact(@Path("user_id") long userId, @Field("reason") int reason) {
        return contactApi.reportContact(userId, reason);
    }

    @Override
    public NResponse deleteContact(@Path("user_id") long user_id) {
        return contactApi.deleteContact(user_id);
    }

    @Override
    public NContactResponse getContactByMobile(@Path("mobile") long mobile) {
        // mobile is a long here, unlike the String mobile taken by updateContactMobileName.
        return contactApi.getContactByMobile(mobile);
    }

    @Override
    public NResponse updateContactName(@Path("user_id") long user_id, @Field("screen_name") String name) {
        // Renames go by user id here and by mobile number in updateContactMobileName.
        return contactApi.updateContactName(user_id, name);
    }

    @Override
    public NPeopleClustersResponse listPeopleClusters() {
        // Clusters and people are separate resources on peopleApi, each with its own list, media,
        // delete and hide calls.
        return peopleApi.listPeopleClusters();
    }

    @Override
    public NMediaListResponse listPeopleClusterMedia(@Path("cluster_id") long clusterId, @Query("count") int count,
                                                     @Query("p") String cursor) {
        // Cluster media and people media both page with a count and cursor.
        return peopleApi.listPeopleClusterMedia(clusterId, count, cursor);
    }

    @Override
    public NResponse deletePeopleCluster(@Path("cluster_id") long clusterId) {
        return peopleApi.deletePeopleCluster(clusterId);
    }

    @Override
    public NPeopleListResponse listPeople() {
        return peopleApi.listPeople();
    }

    @Override
    public NPeopleResponse createPeople(@FieldMap Map<String, String> opts) {
        // opts is a free-form map forwarded unchanged; its keys and values are whatever the caller
        // supplies.
        return peopleApi.createPeople(opts);
    }

    @Override
    public NPeopleMediaListResponse listPeopleMedia(@Path("people_id") long peopleId, @Query("count") int count,
                                                    @Query("p") String cursor) {
        return peopleApi.listPeopleMedia(peopleId, count, cursor);
    }

    @Override
    public NResponse deletePeople(@Path("people_id") long peopleId) {
        return peopleApi.deletePeople(peopleId);
    }

    @Override
    public NRegionListResponse listPeopleRegions(@Path("people_id") long peopleId) {
        return peopleApi.listPeopleRegions(peopleId);
    }

    @Override
    public NChangePeopleResponse updatePeople(@Path("people_id") long peopleId, @FieldMap Map<String, String> opts) {
        // Same free-form map as createPeople, plus the target people id.
        return peopleApi.updatePeople(peopleId, opts);
    }

    @Override
    public NResponse replacePeopleRegions(@Path("people_id") long peopleId, @Body RegionCorrectionBody body) {
        // RegionCorrectionBody sends wrong_region and correct_region ids; WrongMediaBody below
        // sends wrong_media ids.
        return peopleApi.replacePeopleRegions(peopleId, body);
    }

    @Override
    public NResponse updatePeopleRegions(@Path("people_id") long peopleId, @Body WrongMediaBody body) {
        return peopleApi.updatePeopleRegions(peopleId, body);
    }

    @Override
    public NPeopleTargetsResponse listPeopleTargets() {
        return peopleApi.listPeopleTargets();
    }

    @Override
    public NCreatePeopleConfirmResponse getCreatePeopleDialog(@QueryMap Map<String, String> options) {
        // options is forwarded as a query map, unlike the field maps of createPeople and
        // updatePeople.
        return peopleApi.getCreatePeopleDialog(options);
    }

    @Override
    public NResponse hidePeople(@Field("people_id") List<Long> peopleList, @Field("hidden") int hideFlag) {
        // hideFlag is an int applied to every id in the list; hidePeopleClusters follows the same
        // pattern for cluster ids.
        return peopleApi.hidePeople(peopleList, hideFlag);
    }

    @Override
    public NResponse hidePeopleClusters(@Field("cluster_id") List<Long> clusterList, @Field("hidden") int hideFlag) {
        return peopleApi.hidePeopleClusters(clusterList, hideFlag);
    }

    @Override
    public NHint getHints() {
        // getHints takes no arguments and is the only call routed through hintApi.
        return hintApi.getHints();
    }

    @Override
    public NSuggestionResponse getSuggestion(@Path("suggestion_id") long suggestionId) {
        return suggestionApi.getSuggestion(suggestionId);
    }

    @Override
    public NResponse ignoreSuggestion(@Path("suggestion_id") long suggestionId, @Field("ignore") int ignore) {
        // ignore is an int forwarded without a check.
        return suggestionApi.ignoreSuggestion(suggestionId, ignore);
    }

    @Override
    public NStreamResponse createStreamFromSuggestion(@Path("suggestion_id") long suggestionId, @Field("name") String name,
                                                      @Field("excluded_media") List<Long> excludedMedia) {
        // excludedMedia lists ids to leave out of the new stream; null or empty is forwarded as it
        // is.
        return suggestionApi.createStreamFromSuggestion(suggestionId, name, excludedMedia);
    }

    @Override
    public NSuggestionNameListResponse suggestNames(@Field("media_id") List<Long> mediaList, @Field(value = "cv_id")
                                            List<Long> cvList) {
        // suggestNamesFromStream below adds a source stream id before the same two lists.
        return suggestionApi.suggestNames(mediaList, cvList);
    }

    @Override
    public NSuggestionNameListResponse suggestNamesFromStream(@Field("from_stream") long streamId,
                                                              @Field("media_id") List<Long> mediaList,
                                                              @Field(value = "cv_id") List<Long> cvList) {
        return suggestionApi.suggestNamesFromStream(streamId, mediaList, cvList);
    }

    @Override
    public NFeedsResponse listFeeds(@Query("count") int count) {
        // Feed listings live on suggestionApi; listFeedsPaged adds the cursor.
        return suggestionApi.listFeeds(count);
    }

    @Override
    public NFeedsResponse listFeedsPaged(@Query("count") int count, @Query("p") String cursor) {
        return suggestionApi.listFeedsPaged(count, cursor);
    }

    @Override
    public NResponse ignoreFeedIntroduction(@Path("introduction_id") long introductionId, @Path("ignore") int ignore) {
        // introductionId and ignore are both forwarded unchanged to suggestionApi.
        return suggestionApi.ignoreFeedIntroduction(introductionId, ignore);
    }

    @Override
    public NSearchResponse searchMediaPaged(@Query("q") String q, @Query("search_in") String scopeCsv,
                                        @Query("count") int count, @Query("p") String cursor) {
        // scopeCsv is forwarded as a single string; searchMedia below is the same search without a
        // cursor.
        return searchApi.searchMediaPaged(q, scopeCsv, count, cursor);
    }

    @Override
    public NSearchResponse searchMedia(@Query("q") String q, @Query("search_in") String scopeCsv, @Query("count") int count) {
        return searchApi.searchMedia(q, scopeCsv, count);
    }
}
