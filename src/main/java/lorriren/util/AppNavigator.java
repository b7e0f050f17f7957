/*
 * Static helpers that open each screen of the app. Each method builds an explicit Intent for one
 * activity and puts simple ids and flags into it as extras. Media lists and selections are too
 * bulky for extras, so the preview methods put them in an ObjectStore under shared string keys for
 * the target screen to read. Most methods start the Intent through startIntent, which adds
 * FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity. Some methods also log an Analytics
 * event after the start call.
 */
package lorriren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.activity.AccountSettingActivity;
import lorriren.activity.AuthActivity;
import lorriren.activity.CleanActivity;
import lorriren.activity.CleanDuplicateActivity;
import lorriren.activity.CropperActivity;
import lorriren.activity.DirActivity;
import lorriren.activity.DirPreviewActivity;
import lorriren.activity.DirSettingActivity;
import lorriren.activity.FeedbackActivity;
import lorriren.activity.FriendsActivity;
import lorriren.activity.FriendsRecommendActivity;
import lorriren.activity.HolderActivity;
import lorriren.activity.InitActivity;
import lorriren.activity.InviteContactActivity;
import lorriren.activity.LibPreviewActivity;
import lorriren.activity.LikedMediasActivity;
import lorriren.activity.LikedMediasPreviewActivity;
import lorriren.activity.MainActivity;
import lorriren.activity.MyProfileActivity;
import lorriren.activity.MySettingActivity;
import lorriren.activity.NewStreamActivity;
import lorriren.activity.NotificationCenterActivity;
import lorriren.activity.PeopleClusterListFragment;
import lorriren.activity.PeopleRegionLabelActivity;
import lorriren.activity.ProfileActivity;
import lorriren.activity.RecyclerActivity;
import lorriren.activity.SchemaActivity;
import lorriren.activity.SearchResultActivity;
import lorriren.activity.SearchSuggestionActivity;
import lorriren.activity.SecretMediaActivity;
import lorriren.activity.SecretSettingActivity;
import lorriren.activity.SecretStreamActivity;
import lorriren.activity.SetPasswordActivity;
import lorriren.activity.SettingActivity;
import lorriren.activity.StreamActivity;
import lorriren.activity.StreamInviteActivity;
import lorriren.activity.StreamInviteCodeActivity;
import lorriren.activity.StreamInviteContactActivity;
import lorriren.activity.StreamPreviewActivity;
import lorriren.activity.StreamSettingActivity;
import lorriren.activity.SuggestionDetailActivity;
import lorriren.activity.UnlockPasswordActivity;
import lorriren.activity.WebActivity;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Tag;
import lorriren.ui.select.MediaGroup;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AppNavigator {
    /**
     * Brings MainActivity to the front as if it were started from the launcher. CLEAR_TOP finishes
     * any activities above an existing MainActivity. The method calls context.startActivity itself
     * rather than startIntent, so it adds NEW_TASK unconditionally for any Context.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A freshly built Intent carries no categories, so the check always adds LAUNCHER here; it
        // only stops a duplicate from being added.
        if (!intent.hasCategory("android.intent.category.LAUNCHER")) {
            intent.addCategory("android.intent.category.LAUNCHER");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Uri.parse does not validate its input, so a malformed link still reaches SchemaActivity as
     * data, and SchemaActivity has to interpret it.
     */
    public static void openSchemaLink(Context context, @NonNull String schemaLink) {
        openSchemaUri(context, Uri.parse(schemaLink));
    }

    public static void openSchemaUri(Context context, @NonNull Uri schemaUri) {
        Intent intent = new Intent(context, SchemaActivity.class);
        intent.setData(schemaUri);
        context.startActivity(intent);
    }

    /**
     * Builds the Intent without starting it. A null or empty link leaves the data unset, so the
     * receiver sees no Uri at all rather than an empty one.
     */
    public static Intent buildSchemaIntent(Context context, @NonNull String schemaLink) {
        Intent intent = new Intent(context, SchemaActivity.class);
        if (!TextUtils.isEmpty(schemaLink)) {
            intent.setData(Uri.parse(schemaLink));
        }
        return intent;
    }

    public static Intent buildSchemaIntentUri(Context context, @NonNull Uri schemaUri) {
        Intent intent = new Intent(context, SchemaActivity.class);
        intent.setData(schemaUri);
        return intent;
    }

    /**
     * reloadOnResume travels under the "tc.lorriren.extra.RELOAD_ON_RESUME" extra; openRewards
     * and openRewardsForResult both set it to true.
     */
    public static void openWeb(Context context, Uri uri, boolean reloadOnResume) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setData(uri);
        intent.putExtra("tc.lorriren.extra.RELOAD_ON_RESUME", reloadOnResume);
        startIntent(context, intent);
    }

    /**
     * The flag travels as the boolean extra "reset_password".
     */
    public static void openAuth(Context context, boolean resetPassword) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("reset_password", resetPassword);
        startIntent(context, intent);
    }

    public static void openClean(Context context) {
        startIntent(context, new Intent(context, CleanActivity.class));
    }

    /**
     * The analytics event is logged after the start call returns, not when the screen actually
     * appears.
     */
    public static void openCleanDuplicate(Context context) {
        startIntent(context, new Intent(context, CleanDuplicateActivity.class));
        Analytics.onSamePhotoEnter();
    }

    /**
     * The key is sent as its string form under "media_key", so the receiver must parse it back.
     */
    public static void openCropper(Context context, @NonNull Media media) {
        Intent intent = new Intent(context, CropperActivity.class);
        intent.putExtra("media_key", media.getKey().toString());
        startIntent(context, intent);
    }

    /**
     * The folder's key field is sent as the "dir_path" extra.
     */
    public static void openDir(Context context, @NonNull MediaFolder folder) {
        Intent intent = new Intent(context, DirActivity.class);
        intent.putExtra("dir_path", folder.key);
        startIntent(context, intent);
    }

    /**
     * With a non-null bucket, the selection state is stored under "share.media.locadir.inedit":
     * the all-selected flag, the chosen keys, and dirId as the title. The list is stored under
     * "share.media.localdir". With a null bucket nothing is stored, and the preview still opens
     * with only the two extras.
     */
    public static void openDirPreview(Context context, ObjectStore bucket, String dirId, List<? extends Media> mediaList,
                                      boolean allSelected, Set<MediaKey> mediaKeys,
                                      MediaKey selectedKey) {
        if (bucket != null) {
            MediaGroup mediaGroup = new MediaGroup();
            mediaGroup.selected = allSelected;
            mediaGroup.media = mediaKeys;
            mediaGroup.title = dirId;
            bucket.put("share.media.locadir.inedit", mediaGroup);
            // The list is copied into a new ArrayList, so later changes to the caller's list do
            // not alter what the preview reads.
            bucket.put("share.media.localdir", new ArrayList<>(mediaList));
        }
        Intent intent = new Intent(context, DirPreviewActivity.class);
        intent.putExtra("dir_path", dirId);
        // selectedKey must be non-null, because its toString() supplies the start position.
        intent.putExtra("media_key", selectedKey.toString());
        startIntent(context, intent);
        Analytics.onStreamDetailEnter();
    }

    public static void openDirSettings(Context context) {
        startIntent(context, new Intent(context, DirSettingActivity.class));
    }

    public static void openFeedback(Context context, String conversationId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("conversation_id", conversationId);
        startIntent(context, intent);
    }

    public static void openFriends(Context context) {
        startIntent(context, new Intent(context, FriendsActivity.class));
        Analytics.onContactEnter();
    }

    public static void openFriendsRecommend(Context context) {
        startIntent(context, new Intent(context, FriendsRecommendActivity.class));
        Analytics.onAddContactEnter();
    }

    public static void openInit(Context context) {
        startIntent(context, new Intent(context, InitActivity.class));
    }

    public static void openInviteContact(Context context) {
        startIntent(context, new Intent(context, InviteContactActivity.class));
    }

    /**
     * The four preview entry points differ only in the "from" tag they pass. Their ids are 0, and
     * startLibPreview leaves zero ids out of the Intent entirely.
     */
    public static void openLibPreview(Context context, ObjectStore bucket, List<Media> mediaList,
                                      MediaSelection mediaSelection, Media selectedMedia) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "lib", 0L, 0L);
    }

    public static void openSecretMediaPreview(Context context, ObjectStore bucket, List<Media> mediaList,
                                          MediaSelection mediaSelection, Media selectedMedia) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "secret_media", 0L, 0L);
    }

    public static void openRecyclerPreview(Context context, ObjectStore bucket, List<Media> mediaList,
                                          MediaSelection mediaSelection, Media selectedMedia) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "recycler", 0L, 0L);
    }

    public static void openSearchResultPreview(Context context, ObjectStore bucket, List<Media> mediaList,
                                               MediaSelection mediaSelection, Media selectedMedia) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "search_result", 0L, 0L);

    }

    /**
     * Opens the search-result preview with an entity id. The people id is 0, so only "entity_id"
     * is added.
     */
    public static void openSearchResultByEntity(Context context, ObjectStore bucket, List<Media> mediaList,
                                                MediaSelection mediaSelection, Media selectedMedia,
                                                long entityId) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "search_result",
                0L, entityId);
    }

    public static void openLikedMedias(Context context) {
        startIntent(context, new Intent(context, LikedMediasActivity.class));
    }

    /**
     * Unlike the other previews, this one uses the app-wide "share_bucket" bean rather than a
     * store from the caller. The sections go in under "liked_medias". The selected media key is
     * already a string.
     */
    public static void openLikedMediasPreview(Context context, String selected, List<MosaicSection> mosaicSectionList) {
        ((ObjectStore) App.getInstance().getBean("share_bucket")).put("liked_medias",
                mosaicSectionList);
        Intent intent = new Intent(context, LikedMediasPreviewActivity.class);
        intent.putExtra("media_key", selected);
        startIntent(context, intent);
    }

    public static void openMainTab(Context context) {
        startIntent(context, new Intent(context, MainActivity.class));
    }

    public static void openNewStream(Context context) {
        startIntent(context, new Intent(context, NewStreamActivity.class));
    }

    public static void openNotificationCenter(Context context) {
        startIntent(context, new Intent(context, NotificationCenterActivity.class));
    }

    /**
     * This is the people counterpart of openSearchResultByEntity: peopleId goes in as "people_id"
     * and no entity id is set.
     */
    public static void openSearchResultByPeople(Context context, ObjectStore bucket, List<Media> mediaList,
                                                MediaSelection mediaSelection, Media selectedMedia,
                                                long peopleId) {
        startLibPreview(context, bucket, mediaList, mediaSelection, selectedMedia, "search_result",
                peopleId, 0L);
    }

    /**
     * HolderActivity receives the fragment class itself as the Serializable extra "clz", which
     * tells it what to host.
     */
    public static void openHolder(Context context) {
        Intent intent = new Intent(context, HolderActivity.class);
        intent.putExtra("clz", PeopleClusterListFragment.class);
        startIntent(context, intent);
    }

    /**
     * A requestCode of 0 makes startIntentForResult start the screen without expecting a result.
     */
    public static void openPeopleRegionLabel(Context context, long personId, int requestCode) {
        Intent intent = new Intent(context, PeopleRegionLabelActivity.class);
        intent.putExtra("people_id", personId);
        startIntentForResult(context, intent, requestCode);
    }

    public static void openRecycler(Context context) {
        startIntent(context, new Intent(context, RecyclerActivity.class));
    }

    /**
     * The "search_type" extra tells SearchResultActivity which kind of search to run: 1 for query
     * text, 2 for a tag, 3 for a person, 4 for a cluster. Each search method also puts in its own
     * extras and logs the same explore-search event.
     */
    public static void openSearchQuery(Context context, String q) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_query", q);
        intent.putExtra("search_type", 1);
        startIntent(context, intent);
        Analytics.onExploreSearch();
    }

    /**
     * A tag is sent as three separate extras (id, display name, type) rather than as one object.
     */
    public static void openSearchTag(Context context, Tag tag) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_tag_id", tag.id);
        intent.putExtra("search_tag_name", tag.displayName);
        intent.putExtra("search_tag_type", tag.type);
        intent.putExtra("search_type", 2);
        startIntent(context, intent);
        Analytics.onExploreSearch();
    }

    public static void openSearchPeople(Context context, long personId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_people_id", personId);
        intent.putExtra("search_type", 3);
        startIntent(context, intent);
        Analytics.onExploreSearch();
    }

    public static void openSearchCluster(Context context, long entityId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_cluster_id", entityId);
        intent.putExtra("search_type", 4);
        startIntent(context, intent);
        Analytics.onExploreSearch();
    }

    /**
     * The suggestion screen gets the raw query text and logs no analytics event.
     */
    public static void openSearchSuggestion(Context context, String q) {
        Intent intent = new Intent(context, SearchSuggestionActivity.class);
        intent.putExtra("search_query", q);
        startIntent(context, intent);
    }

    public static void openSecretMedia(Context context) {
        startIntent(context, new Intent(context, SecretMediaActivity.class));
        Analytics.onSecretPhotoEnter();
    }

    /**
     * The result comes back to the calling Activity only when context is an Activity and
     * requestCode is not 0.
     */
    public static void openSecretSetting(Context context, int requestCode) {
        startIntentForResult(context, new Intent(context, SecretSettingActivity.class), requestCode);
    }

    public static void openSecretStream(Context context) {
        startIntent(context, new Intent(context, SecretStreamActivity.class));
        Analytics.onSecretStreamEnter();
    }

    public static void openSetPassword(Context context, int requestCode) {
        startIntentForResult(context, new Intent(context, SetPasswordActivity.class), requestCode);
    }

    public static void openSettings(Context context) {
        startIntent(context, new Intent(context, SettingActivity.class));
    }

    /**
     * All five stream screens receive the stream through the same long extra, "stream_id".
     */
    public static void openStream(Context context, long streamId) {
        Intent intent = new Intent(context, StreamActivity.class);
        intent.putExtra("stream_id", streamId);
        startIntent(context, intent);
    }

    public static void openStreamSettings(Context context, long streamId) {
        Intent intent = new Intent(context, StreamSettingActivity.class);
        intent.putExtra("stream_id", streamId);
        startIntent(context, intent);
    }

    public static void openStreamInvite(Context context, long streamId) {
        Intent intent = new Intent(context, StreamInviteActivity.class);
        intent.putExtra("stream_id", streamId);
        startIntent(context, intent);
    }

    public static void openStreamInviteCode(Context context, long streamId) {
        Intent intent = new Intent(context, StreamInviteCodeActivity.class);
        intent.putExtra("stream_id", streamId);
        startIntent(context, intent);
    }

    public static void openStreamInviteContact(Context context, long streamId) {
        Intent intent = new Intent(context, StreamInviteContactActivity.class);
        intent.putExtra("stream_id", streamId);
        startIntent(context, intent);
    }

    /**
     * With a non-null bucket, the selection is stored under "share.edit_stream", with streamId in
     * the snapshot's timestamp field. The media are stored under "share.media_list", the same key
     * startLibPreview writes, so whichever preview opens last sets that list. selectMediaKey must
     * be non-null.
     */
    public static void openStreamPreview(Context context, ObjectStore bucket, long streamId, List<? extends Media> medias,
                                         boolean allSelected, Set<MediaKey> mediaKeys,
                                         MediaKey selectMediaKey, boolean showComments) {
        if (bucket != null) {
            SelectionSnapshot selection = new SelectionSnapshot();
            selection.checked = allSelected;
            selection.media = mediaKeys;
            selection.timestamp = streamId;
            bucket.put("share.edit_stream", selection);
            bucket.put("share.media_list", new ArrayList<>(medias));
        }
        Intent intent = new Intent(context, StreamPreviewActivity.class);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("media_key", selectMediaKey.toString());
        // The boolean "show_comments" extra tells StreamPreviewActivity whether to show the
        // comments.
        intent.putExtra("show_comments", showComments);
        startIntent(context, intent);
        Analytics.onStreamDetailEnter();
    }

    public static void openSuggestionDetail(Context context, long suggestionId) {
        Intent intent = new Intent(context, SuggestionDetailActivity.class);
        intent.putExtra("suggestion_id", suggestionId);
        startIntent(context, intent);
    }

    /**
     * The int type is passed through unchanged as the "type" extra.
     */
    public static void openUnlockPassword(Context context, int type) {
        Intent intent = new Intent(context, UnlockPasswordActivity.class);
        intent.putExtra("type", type);
        startIntent(context, intent);
    }

    /**
     * This is an implicit ACTION_VIEW, so the system picks an app that handles web pages instead
     * of WebActivity. startActivity throws ActivityNotFoundException if no such app is installed.
     */
    public static void openGuide(Context context) {
        Uri uri = Uri.parse("https://gallery.example/guides/guide-forgot.html");
        startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openAccountSettings(Context context) {
        startIntent(context, new Intent(context, AccountSettingActivity.class));
    }

    /**
     * Compares uid with the signed-in user read from the "app_state" bean. If the current uid is
     * 42, openProfile(ctx, 42) opens MyProfileActivity with no extras, while openProfile(ctx, 7)
     * opens ProfileActivity with user_id 7.
     */
    public static void openProfile(Context context, long uid) {
        UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");

        if (userSettings.getUid() == uid) {
            startIntent(context, new Intent(context, MyProfileActivity.class));
        } else {
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("user_id", uid);
            startIntent(context, intent);
        }
    }

    public static void openMySettings(Context context) {
        startIntent(context, new Intent(context, MySettingActivity.class));
    }

    /**
     * Opens the rewards page and asks the web screen to reload whenever it resumes.
     */
    public static void openRewards(Context context) {
        openWeb(context, Uri.parse("https://gallery.example/webviews/rewards/"), true);
    }

    /**
     * Because this starts from the Fragment, the result is delivered to the fragment's
     * onActivityResult. No reload extra is set, so the web screen uses its own default for it.
     */
    public static void openInvitationForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.setData(Uri.parse("https://gallery.example/webviews/rewards/invitation.html"));

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the same reload flag as openRewards but routes the result back to the fragment.
     */
    public static void openRewardsForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.setData(Uri.parse("https://gallery.example/webviews/rewards/"));
        intent.putExtra("tc.lorriren.extra.RELOAD_ON_RESUME", true);

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The app version string is formatted into the about page's query parameter.
     */
    public static void openAbout(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setData(Uri.parse(String.format("https://gallery.example/about.html?v=%s", "1.1.2")));
        startIntent(context, intent);
    }

    /**
     * Unlike the dir and stream previews, this method needs a non-null bucket and mediaSelection,
     * because it writes to them unconditionally. The selection is split into two keys:
     * "share.in_selection" holds the all-selected flag and "share.media_selection" holds the
     * chosen media.
     */
    private static void startLibPreview(Context context, ObjectStore bucket, List<Media> mediaList,
                                        MediaSelection mediaSelection, Media selectedMedia, String from,
                                        long peopleId, long entityId) {
        bucket.put("share.media_list", new ArrayList<>(mediaList));
        bucket.put("share.in_selection", mediaSelection.allSelected);
        bucket.put("share.media_selection", mediaSelection.media);
        Intent intent = new Intent(context, LibPreviewActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("media_key", selectedMedia.getKey().toString());
        // A value of 0 means no id, so the extra is left out. openSearchResultByPeople(..., 15)
        // produces people_id=15 and no entity_id.
        if (peopleId != 0) {
            intent.putExtra("people_id", peopleId);
        }
        if (entityId != 0) {
            intent.putExtra("entity_id", entityId);
        }

        startIntent(context, intent);
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity Context, such as
     * the Application or a Service; without it startActivity throws. The flag is added to the
     * caller's Intent object itself.
     */
    private static void startIntent(Context context, Intent intent) {
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only an Activity can receive a result, so requestCode 0 falls back to a plain start. A
     * non-Activity Context starts the screen in a new task and no result comes back.
     */
    private static void startIntentForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            if (requestCode != 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
