/*
 * The entry point for showing media images with Glide. It registers loaders that turn this
 * package's model types into input streams, builds the shared request options, and offers display
 * methods that each pick a model type and size. URL helpers fill templates from the user settings
 * bean, and file helpers work out where an item's full file sits on disk. The three full-image
 * display methods recreate any missing cache directories before loading, and preview loads can
 * chain a second load through their listeners back into displayWithLoading.
 */
package lorriren.model.cache;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Registry;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.BaseBean;
import lorriren.model.MediaRepository;
import lorriren.model.UserSettings;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.util.FileUtils;
import solid.e.StoragePathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

public class PhotoCache extends BaseBean {
  static final String TAG = PhotoCache.class.getSimpleName();


  private File appDir;

  private File cacheDir;
  private File previewDir;
  private File thumbDir;
  private File originalDir;

  private Context context;

  private WeakHashMap<MediaKey, MediaKey> entries = new WeakHashMap<>();

  public PhotoCache(Context context) {
    // getExternalCacheDir can return null, for example when shared storage is unavailable, so the
    // internal cache dir is the fallback.
    File file = context.getExternalCacheDir();
    if (file == null) {
      file = context.getCacheDir();
    }
    appDir = new File(file, "Lorriren");
    cacheDir = new File(appDir, "cache");
    thumbDir = new File(cacheDir, "t200");
    originalDir = new File(cacheDir, "original");
    // Screen density picks the preview folder: 320 dpi or lower uses p720, and a 480 dpi screen
    // uses p1080. The density is read from the App instance, not from the context passed in.
    if (App.getInstance().getResources().getDisplayMetrics().densityDpi <= 320) {
      previewDir = new File(cacheDir, "p720");
    } else {
      previewDir = new File(cacheDir, "p1080");
    }
    this.context = context;
    // Thumbnails cache the fetched source data on disk, while previews cache the transformed
    // result; both crop to fill and skip the fade-in.
    thumbOptions = com.bumptech.glide.request.RequestOptions
      .diskCacheStrategyOf(DiskCacheStrategy.DATA)
      .priority(Priority.IMMEDIATE)
      .placeholder(R.drawable.font_loading_album)
      .dontAnimate()
      .centerCrop();
    previewOptions = com.bumptech.glide.request.RequestOptions
      .diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
      .priority(Priority.IMMEDIATE)
      .placeholder(R.drawable.font_loading_album)
      .dontAnimate()
      .centerCrop();
    ensureDirs();
  }

  /**
   * Maps each model class to its loader factory on the App instance's Glide registry. It must run
   * before any load of these models, or Glide has no loader that yields an InputStream for them.
   */
  public static void registerLoaders(Context context) {
    Registry registry = Glide.get(App.getInstance()).getRegistry();
    registry.append(Media.class, InputStream.class, LoaderFactories.createMediaLoaderFactory());
    registry.append(PreviewModel.class, InputStream.class, LoaderFactories.createThumbLoaderFactory());
    registry.append(OriginalModel.class, InputStream.class, LoaderFactories.createRemoteLoaderFactory());
    registry.append(ThumbModel.class, InputStream.class, LoaderFactories.createQueryLoaderFactory());
    registry.append(LongRange.class, InputStream.class, LoaderFactories.createTileLoaderFactory());
  }

  public static String getThumbnailUrl(Media media) {
    // The URL helpers read the settings bean registered as app_state and fill the matching
    // template for the item.
    UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
    return userSettings.getS240Template().fillMedia(media);
  }

  public static String getPreviewUrl(Media media) {
    UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
    return userSettings.getPreviewTemplate().fillMedia(media);
  }

  public static String getOriginalUrl(Media item) {
    UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
    return userSettings.getOriginalTemplate().fillMedia(item);
  }

  public static String getUrlWithToken(Media item) {
    UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
    String userToken = userSettings.getAccessToken();
    String url = userSettings.getVideoTemplate().fillMedia(item);
    // The token is added only to a non-empty URL; an empty result is returned unchanged.
    if (!TextUtils.isEmpty(url)) {
      url += "&user_token=" + userToken;
    }
    return url;
  }

  public static File getFallbackFile(Media item) {
    // The fallback path is APP_DIR/<id>.<format>, using sourceId for a MediaItem and id for a
    // CloudMedia; any other type gets a File with an empty path.
    if (item instanceof MediaItem) {
      return new File(
        StoragePathUtils.APP_DIR,
        ((MediaItem) item).sourceId + "." + item.format);
    } else if (item instanceof CloudMedia) {
      return new File(
        StoragePathUtils.APP_DIR,
        ((CloudMedia) item).id + "." + item.format);
    }
    return new File("");
  }

  public static File getLocalFile(Media item) {
    File file;
    // A LocalMedia record from the repository takes priority. Without one, the file is
    // APP_DIR/<key>.<extension>, with the extension chosen by FileUtils from sourcePath and
    // format.
    MediaRepository repository = (MediaRepository) App.getInstance().getBean("lib_dao");
    if (item instanceof MediaItem) {
      LocalMedia localMedia = repository.toLocalMedia(item);
      if (localMedia != null) {
        file = new File(localMedia.path);
      } else {
        file = new File(
          StoragePathUtils.APP_DIR,
          item.getKey().toString() + "." + FileUtils.resolveExtension((item).sourcePath, item.format));
      }
    } else if (item instanceof CloudMedia) {
      LocalMedia localMedia = repository.toLocalMedia(item);
      if (localMedia != null) {
        file = new File(localMedia.path);
      } else {
        file = new File(
          StoragePathUtils.APP_DIR,
          item.getKey().toString() + "." + FileUtils.resolveExtension((item).sourcePath, item.format));
      }
    } else if (item instanceof LocalMedia) {
      // A LocalMedia item already carries its path, so no repository lookup is made.
      file = new File(((LocalMedia) item).path);
    } else {
      file = new File("");
    }
    return file;
  }

  // 1: file present locally, 2: not present, 3: no original URL, 4: local media, 0: anything else
  public static int getSourceType(Media item) {
    // The URL check comes first, so a cloud item whose original template gives an empty URL
    // returns 3 even when a local copy exists. Otherwise the answer needs a repository lookup and
    // a file-system check.
    if (item instanceof CloudMedia || item instanceof MediaItem) {
      if (TextUtils.isEmpty(PhotoCache.getOriginalUrl(item))) {
        return 3;
      } else if (isLocallyCached(item)) {
        return 1;
      } else {
        return 2;
      }
    } else if (item instanceof LocalMedia) {
      return 4;

    } else {
      return 0;
    }
  }

  public static boolean hasInLibrary(MediaItem item) {
    MediaRepository repository = (MediaRepository) App.getInstance().getBean("lib_dao");
    return repository.getCloudMediaByKey(item.md5) != null;
  }

  public static boolean isLocallyCached(Media item) {
    // True only if the file that getLocalFile resolves exists, so a repository record whose path
    // is gone counts as not cached.
    return getLocalFile(item).exists();
  }

  public com.bumptech.glide.request.RequestOptions getPreviewRequest() {
    return previewOptions;
  }

  private com.bumptech.glide.request.RequestOptions thumbOptions;
  private com.bumptech.glide.request.RequestOptions previewOptions;

  public File getCacheFile(Media item) {
    // The file is named by the key's hashCode in decimal, so a negative hash gives a name such as
    // -42; it lives in the density-chosen preview folder.
    return new File(previewDir, item.getKey().hashCode() + "");
  }

  public void showPlaceholder(
    com.bumptech.glide.RequestManager requestManager,
    ImageView imageView) {
    try {
      // The resource id is boxed to Integer so Glide treats it as a drawable resource model; any
      // exception is printed rather than thrown.
      requestManager.load(Integer.valueOf(R.drawable.default_image))
        .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).centerCrop())
        .into(imageView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void displayTimeRange(
    com.bumptech.glide.RequestManager requestManager,
    long start,
    long end,
    ImageView imageView,
    int width) {
    // LongRange is served by the loader registered for it in registerLoaders, and the image is
    // requested as a width-by-width square.
    requestManager.load(new LongRange(start, end)).apply(previewOptions.override(width, width)).into(imageView);
  }

  public void displayThumbnail(
    com.bumptech.glide.RequestManager requestManager,
    Media media, ImageView thumbView,
    int width) {
    requestManager.load(media).apply(previewOptions.override(width, width)).into(thumbView);
  }

  public void displayWithLoading(
    com.bumptech.glide.RequestManager requestManager,
    Media item,
    ImageView imageView,
    int width,
    int height,
    RequestListener delegate) {
    // Recreates any cache directory deleted since construction.
    ensureDirs();
    long startTime = System.currentTimeMillis();
    // Each side is capped at 1920, so a 2560 by 1440 request becomes 1920 by 1440. The result goes
    // to OriginalImageTarget rather than straight into the view, and it is shown only if the
    // delegate lets Glide reach the target.
    requestManager.load(new ThumbModel(item)).
      apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).placeholder(R.drawable.font_loading_album).override(
        Math.min(width, 1920), Math.min(height, 1920)).dontAnimate().optionalCenterInside()).
      listener(new DelegatingListener(this, delegate)).
      into(new OriginalImageTarget(this, imageView, item, startTime));
  }

  public void displayWithPreview(
    com.bumptech.glide.RequestManager requestManager,
    Media item,
    ImageView imageView,
    int width,
    int height,
    RequestListener delegate,
    boolean retry) {
    ensureDirs();
    long startTime = System.currentTimeMillis();
    // The first load uses OriginalModel. When retry is set, PreviewListener then calls
    // displayWithLoading for a ThumbModel load into the same view.
    requestManager.load(new OriginalModel(item)).
      apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).placeholder(R.drawable.font_loading_album)
        .override(width, height).dontAnimate().optionalCenterInside()).
      listener(new PreviewListener(
        this,
        delegate,
        item,
        startTime,
        retry,
        requestManager,
        imageView,
        width, height)).
      into(imageView);
  }

  public void displayWithFallback(
    com.bumptech.glide.RequestManager requestManager,
    Media item,
    ImageView imageView,
    int width,
    int height,
    RequestListener delegate,
    boolean retry) {
    ensureDirs();
    long startTime = System.currentTimeMillis();
    // This is the same request as displayWithPreview, but FallbackPreviewListener handles the
    // result; it logs, optionally re-issues through displayWithLoading and forwards, the same
    // steps PreviewListener takes.
    requestManager.load(new OriginalModel(item)).
      apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).placeholder(R.drawable.font_loading_album)
        .override(width, height).dontAnimate().optionalCenterInside()).
      listener(new FallbackPreviewListener(
        this,
        delegate,
        item, startTime,
        retry,
        requestManager,
        imageView,
        width, height)).
      into(imageView);
  }

  public void displayCachedThumbnail(
    com.bumptech.glide.RequestManager requestManager,
    Media item, ImageView imageView,
    int size) {
    // Uses the thumbnail options, which keep the fetched data on disk rather than the transformed
    // result.
    requestManager.load(item).apply(thumbOptions.override(size, size)).into(imageView);
  }

  public void displayScaledThumbnail(
    com.bumptech.glide.RequestManager requestManager,
    Media item,
    ImageView imageView,
    int size) {
    // Requests a quarter of size per side by integer division: 400 gives 100, and any size below 4
    // gives 0.
    requestManager.load(new PreviewModel(item)).
      apply(previewOptions.override(size / 4, size / 4))
      .into(imageView);
  }

  public void preloadBitmap(com.bumptech.glide.RequestManager requestManager,
                            Media item,
                            final BitmapCallback callback) {
    // The bitmap reaches the caller only through BitmapCallbackListener, because
    // SizedDrawableTarget drops the drawable; the callback never fires for a failed or non-bitmap
    // result.
    requestManager.load(item).
      apply(previewOptions.override(100, 100)).
      listener(new BitmapCallbackListener(this, callback)).
      into(new SizedDrawableTarget(this, 72, 72));
  }

  private void ensureDirs() {
    // .nomedia is created only when appDir itself is newly made, so an existing appDir without the
    // file does not get one; the file keeps the media scanner out of this tree.
    if (!appDir.exists()) {
      appDir.mkdirs();
      File file = new File(appDir, ".nomedia");
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    if (!thumbDir.exists()) {
      thumbDir.mkdirs();
    }
    if (!originalDir.exists()) {
      originalDir.mkdirs();
    }
    if (!previewDir.exists()) {
      previewDir.mkdirs();
    }
  }
}
