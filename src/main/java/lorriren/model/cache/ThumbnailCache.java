/*
 * Generates and finds thumbnail files under the app's external cache directory, and works out
 * where a media's full file can be read. The constructor only computes the paths; ensureDirs
 * creates the directories on demand. Images are decoded with power-of-two sampling (for GIFs, a
 * Movie frame) and videos through ThumbnailUtils. The bitmap is rotated by the MediaStoreReader
 * orientation, then written as JPEG or as WebP at quality 75. Static helpers compute bounding
 * rects, rotate bitmaps and map Media subtypes to ids and paths.
 */
package lorriren.model.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import lorriren.App;
import lorriren.app.WebpSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.contact.MediaStoreReader;
import solid.e.ImageUtils;
import solid.e.Logger;
import solid.e.StoragePathUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ThumbnailCache {
	private static final String LOG_TAG = ThumbnailCache.class.getSimpleName();
	/**
	 * Quality passed to both the JPEG encoder and the WebP encoder.
	 */
	private static final int META_THUMB_QUALITY = 75;

	private File cacheRoot;
	private File cacheDir;
	private File t400Dir;
	private File t200Dir;
	private File originalDir;
	private File previewDir; // 720p or 1080p, depending on screen density
	private File localDir;
	private File shareDir;
	/**
	 * Gives the orientation in degrees for a localId; a positive value causes rotation before
	 * encoding.
	 */
	private MediaStoreReader keyGenerator;
	private Context context;

	public ThumbnailCache() {
		keyGenerator = new MediaStoreReader(App.getInstance());
		context = App.getInstance();
		cacheRoot = App.getInstance().getExternalCacheDir();
		cacheDir = new File(cacheRoot, "cache");
		t400Dir = new File(cacheDir, "t400");
		t200Dir = new File(cacheDir, "t200");
		originalDir = new File(cacheDir, "original");
		int densityDpi = App.getInstance().getResources().getDisplayMetrics().densityDpi;
		// DENSITY_XHIGH is 320 dpi, so a 320 dpi screen uses p720 and a 480 dpi screen uses p1080.
		if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
			previewDir = new File(cacheDir, "p720");
		} else {
			previewDir = new File(cacheDir, "p1080");
		}
		localDir = new File(cacheDir, "local");
		shareDir = new File(cacheDir, "share");
		keyGenerator = new MediaStoreReader(App.getInstance());
	}

	/**
	 * Bounds the shorter side to 360 and the longer side to 640, because computeScaledRect reads
	 * width as the short-side limit; a 4000×3000 photo ends up 480×360. The same -thumb.jpeg file
	 * is rewritten on every call.
	 */
	public File getPreviewFile(LocalMedia photo) {
		return getScaledFile(photo, 360, 640);
	}

	/**
	 * Returns local/<localId>-cv.webp if it already exists; otherwise builds it from the source
	 * file, or returns null when the path is empty or missing or nothing decodes. Videos use
	 * encodeWebp, which keeps the aspect ratio within 240×240. Images use encodeWebpFile, which
	 * passes 240×240 straight to the encoder.
	 */
	public File getCoverThumbFile(LocalMedia media) {
		ensureDirs();
		File file = new File(localDir, media.localId + "-cv" + ".webp");
		if (!file.exists()) {
			if (!TextUtils.isEmpty(media.path) && new File(media.path).exists()) {
				if ("video".equals(media.format)) {
					Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(media.path, MediaStore.Images.Thumbnails.MINI_KIND);
					if (bitmap == null) {
						file = null;
					} else {
						file = encodeWebp(bitmap, keyGenerator.getOrientation(media.localId), file, 240, 240);
					}
				} else {
					// The MediaUtils bitmap is tried first; the original file is decoded, sampled
					// toward 240×240, only when that bitmap is null.
					Bitmap bitmap = MediaUtils.loadBitmap(context, media);
					if (bitmap == null) {
						bitmap = decodeSampledBitmap(media, 240, 240);
						Logger.debug(LOG_TAG, "fetch thumb from original file " + media.localId);
					} else {
						Logger.debug(LOG_TAG, "fetch thumb from media provider mini thumb " + media.localId);
					}
					if (bitmap == null) {
						file = null;
					} else {
						file = encodeWebpFile(bitmap, keyGenerator.getOrientation(media.localId), file, 240, 240);
					}
				}
			} else {
				file = null;
			}
		}
		return file;
	}

	/**
	 * Always the same path for a given localId, whatever size is wanted, and existence is not
	 * checked.
	 */
	public File getThumbFile(LocalMedia media) {
		ensureDirs();
		return new File(localDir, media.localId + "-thumb" + ".jpeg");
	}

	/**
	 * Get a jpeg thumbnail file of the media, scaled to fit within width and height
	 */
	public File getScaledFile(LocalMedia media, float width, float height) {
		File outputFile = getThumbFile(media);
		return createThumbFile(media, outputFile, width, height, "jpeg");
	}

	/**
	 * Looks in <cacheRoot>/glide for mt-<id> files through MediaFileFilter. LocalMedia leaves the
	 * id at 0 and returns null. A missing directory also returns null, because listFiles yields
	 * null. With several matches, the first listed file wins, and listFiles guarantees no order.
	 */
	public File findGlideCacheFile(Media media) {
		long id = 0;
		if (media instanceof CloudMedia) {
			id = ((CloudMedia) media).id;
		} else if (media instanceof MediaItem) {
			id = ((MediaItem) media).sourceId;
		}
		if (id != 0) {
			File[] files = new File(cacheRoot, "glide").listFiles(new MediaFileFilter(this, id));
			return files != null && files.length > 0 ? files[0] : null;
		}
		return null;
	}

	public File getShareDir() {
		ensureDirs();
		return shareDir;
	}

	/**
	 * The .nomedia marker, which keeps the Android media scanner out, is written only when
	 * cacheRoot itself is created here. localDir and shareDir use mkdir, which works only because
	 * cacheDir is created earlier in this method.
	 */
	private void ensureDirs() {
		if (!cacheRoot.exists()) {
			cacheRoot.mkdirs();
			File noMedia = new File(cacheRoot, ".nomedia");
			try {
				noMedia.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		if (!t400Dir.exists()) {
			t400Dir.mkdirs();
		}
		if (!t200Dir.exists()) {
			t200Dir.mkdirs();
		}
		if (!originalDir.exists()) {
			originalDir.mkdirs();
		}
		if (!previewDir.exists()) {
			previewDir.mkdirs();
		}
		if (!localDir.exists()) {
			localDir.mkdir();
		}
		if (!shareDir.exists()) {
			shareDir.mkdir();
		}
	}

	/**
	 * Returns null before any decoding when the path is empty or the file is gone.
	 */
	private File createThumbFile(LocalMedia media, File outputFile, float width, float height, String format) {
		if (TextUtils.isEmpty(media.path) || !new File(media.path).exists()) {
			return null;
		}
		if ("video".equals(media.format)) {
			return createVideoThumb(media, outputFile, width, height, format);
		} else {
			return createImageThumb(media, outputFile, width, height, format);
		}
	}

	/**
	 * Any format other than "webp" is written as JPEG.
	 */
	private File createVideoThumb(LocalMedia media, File outputFile, float width, float height, String format) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(media.path, MediaStore.Images.Thumbnails.MINI_KIND);
		if (bitmap == null) {
			return null;
		}
		if (TextUtils.equals("webp", format)) {
			return encodeWebp(bitmap, keyGenerator.getOrientation(media.localId), outputFile, width, height);
		} else {
			return compressToJpeg(bitmap, keyGenerator.getOrientation(media.localId), outputFile, width, height);
		}
	}

	/**
	 * The first decode reads only the header (inJustDecodeBounds), so the size is known without
	 * allocating pixels. A mime type containing "gif" switches to Movie for both the size and the
	 * frame.
	 */
	private File createImageThumb(LocalMedia media, File outputFile, float width, float height, String format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(media.path, options);
		Movie movie = null;
		int w, h, long_side, short_side;
		if (options.outMimeType != null && options.outMimeType.contains("gif")) {
			movie = Movie.decodeFile(media.path);
			if (movie == null) {
				return null;
			}
			w = movie.width();
			h = movie.height();
		} else {
			w = options.outWidth;
			h = options.outHeight;
		}
		if (h > w) {
			long_side = h;
			short_side = w;
		} else {
			long_side = w;
			short_side = h;
		}
		// A zero bound is derived from the other bound and the aspect ratio. For example, width
		// 240 and height 0 on a 4000×3000 image give a height of 4000×240/3000 = 320.
		if (0 == height && short_side != 0) {
			height = long_side * width / short_side;
		}
		if (0 == width && long_side != 0) {
			width = short_side * height / long_side;
		}
		int sample = 1;
		// The sample is the largest power of two not above the larger side ratio divided by min. A
		// 4000×3000 JPEG into 360×640 has ratios 6.25 and 8.33, giving sample 8 and a 500×375
		// decode. WebP divides by 1.5 first: 5.55 gives sample 4, which keeps more pixels.
		if (long_side > height || short_side > width) {
			float max = Math.max(((float) long_side) / height, ((float) short_side) / width);
			float min = 1;
			if (TextUtils.equals("webp", format)) {
				min = 1.5f;
			} else if (TextUtils.equals("jpeg", format)) {
				min = 1;
			}
			float can_sample = max / min;

			int tmp = 1;
			while (tmp * 2 <= can_sample) {
				sample = tmp * 2;
				tmp = sample;
			}
		}
		if (Logger.isDebugEnabled()) {
			Logger.debug(LOG_TAG, String.format("original media width: %d, height: %d, sample: %d", w, h, sample));
		}

		Bitmap bitmap = null;
		if (options.outMimeType != null && options.outMimeType.contains("gif")) {
			// GIFs are not sampled: w and h come from the movie, so both scale factors are 1 and
			// the full-size frame at 1 ms is drawn.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			movie.setTime(1);
			float scaleX = (float) w / movie.width();
			float scaleY = (float) h / movie.height();
			movie.draw(canvas, scaleX, scaleY);
		} else {
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(media.path, options);
		}
		if (bitmap == null) {
			return null;
		}
		if (TextUtils.equals("webp", format)) {
			return encodeWebp(bitmap, keyGenerator.getOrientation(media.localId), outputFile, width, height);
		} else {
			return compressToJpeg(bitmap, keyGenerator.getOrientation(media.localId), outputFile, width, height);
		}
	}

	/**
	 * Uses the same sampling as createImageThumb with a divisor of 1, and returns the bitmap
	 * instead of writing it. For a 4000×3000 image into 240×240, the ratios are 16.7 and 12.5, so
	 * the sample is 16.
	 */
	private Bitmap decodeSampledBitmap(LocalMedia media, float width, float height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(media.path, options);
		Movie movie = null;
		int w, h, long_side, short_side;
		if (options.outMimeType != null && options.outMimeType.contains("gif")) {
			movie = Movie.decodeFile(media.path);
			if (movie == null) {
				return null;
			}
			w = movie.width();
			h = movie.height();
		} else {
			w = options.outWidth;
			h = options.outHeight;
		}
		if (h > w) {
			long_side = h;
			short_side = w;
		} else {
			long_side = w;
			short_side = h;
		}
		if (0 == height && short_side != 0) {
			height = long_side * width / short_side;
		}
		if (0 == width && long_side != 0) {
			width = short_side * height / long_side;
		}
		int sample = 1;
		if (long_side > height || short_side > width) {
			float max = Math.max(((float) long_side) / height, ((float) short_side) / width);
			float min = 1;
			float can_sample = max / min;

			int tmp = 1;
			while (tmp * 2 <= can_sample) {
				sample = tmp * 2;
				tmp = sample;
			}
		}
		if (Logger.isDebugEnabled()) {
			Logger.debug(LOG_TAG, String.format("original media width: %d, height: %d, sample: %d", w, h, sample));
		}

		Bitmap bitmap = null;
		if (options.outMimeType != null && options.outMimeType.contains("gif")) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			movie.setTime(1);
			float scaleX = (float) w / movie.width();
			float scaleY = (float) h / movie.height();
			movie.draw(canvas, scaleX, scaleY);
		} else {
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(media.path, options);
		}
		return bitmap;
	}

	/**
	 * Scales first, then rotates. The bitmap passed in and every intermediate are recycled after
	 * saving, so callers must not use their bitmap afterwards.
	 */
	private static File compressToJpeg(Bitmap bitmap, int orientation, File output, float width, float height) {
		Bitmap scaled = scaleBitmap(bitmap, width, height);
		Bitmap b = scaled;
		if (orientation > 0) {
			b = rotateBitmap(scaled, orientation);
			if (b != scaled) {
				scaled.recycle();
			}
		}
		ImageUtils.saveBitmap(b, output, META_THUMB_QUALITY, Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		b.recycle();
		if (Logger.isDebugEnabled()) {
			Logger.debug(LOG_TAG, String.format("meta thumb file size: %d, quality: %d", output.length(), META_THUMB_QUALITY));
		}
		return output;
	}

	/**
	 * Rotates first, then sizes the rect from the rotated bitmap, so a portrait frame turned 90
	 * degrees gets a landscape rect. WebpSpirit receives the raw buffer (rowBytes × height bytes),
	 * the full size and the rect size. The bitmap passed in always ends up recycled.
	 */
	private static File encodeWebp(Bitmap bitmap, int orientation, File output, float width, float height) {
		Bitmap b = bitmap;
		if (orientation > 0) {
			b = rotateBitmap(bitmap, orientation);
			if (b != bitmap) {
				bitmap.recycle();
			}
		}
		Bitmap argb = b;
		if (b.getConfig() != Bitmap.Config.ARGB_8888) {
			argb = b.copy(Bitmap.Config.ARGB_8888, false);
			b.recycle();
		}
		Rect rect = new Rect();
		computeScaledRect(argb, width, height, rect);
		ByteBuffer pixels = ByteBuffer.allocate(argb.getRowBytes() * argb.getHeight());
		argb.copyPixelsToBuffer(pixels);
		byte[] data = pixels.array();
		WebpSpirit.getInstance().compress(data, argb.getWidth(), argb.getHeight(), 1, META_THUMB_QUALITY, output.getAbsolutePath(),
			rect.width(), rect.height());
		argb.recycle();
		return output;
	}

	/**
	 * Works like encodeWebp but skips computeScaledRect: the width and height are truncated to int
	 * and passed as the target size, whatever the aspect ratio.
	 */
	private File encodeWebpFile(Bitmap bitmap, int orientation, File output, float width, float height) {
		Bitmap b = bitmap;
		if (orientation > 0) {
			b = rotateBitmap(bitmap, orientation);
			if (b != bitmap) {
				bitmap.recycle();
			}
		}
		Bitmap argb = b;
		if (b.getConfig() != Bitmap.Config.ARGB_8888) {
			argb = b.copy(Bitmap.Config.ARGB_8888, false);
			b.recycle();
		}
		ByteBuffer pixels = ByteBuffer.allocate(argb.getRowBytes() * argb.getHeight());
		argb.copyPixelsToBuffer(pixels);
		byte[] data = pixels.array();
		WebpSpirit.getInstance().compress(data, argb.getWidth(), argb.getHeight(), 1, META_THUMB_QUALITY, output.getAbsolutePath(),
			(int) width, (int) height);
		argb.recycle();
		return output;
	}

	/**
	 * @param maxWidth  maximum length of the shorter side of the rect
	 * @param maxHeight maximum length of the longer side of the rect
	 * @param dst       output param, the target rect.
	 */
	private static void computeScaledRect(Bitmap src, float maxWidth, float maxHeight, Rect dst) {
		float long_side;
		float short_side;
		if (src.getHeight() > src.getWidth()) {
			long_side = src.getHeight();
			short_side = src.getWidth();
		} else {
			long_side = src.getWidth();
			short_side = src.getHeight();
		}
		// A source within both limits keeps its own size, so it is never enlarged.
		if (short_side > maxWidth || long_side > maxHeight) {
			// The limit that binds first decides the rect. For a 4000×3000 source with limits of
			// 360 short and 640 long: 1.33 < 1.78, so the long side becomes 360×4000/3000 = 480,
			// and the rect is 480 wide by 360 high.
			if (long_side / short_side < maxHeight / maxWidth) {
				maxHeight = maxWidth * long_side / short_side;
			} else {
				maxWidth = maxHeight * short_side / long_side;
			}
			dst.left = 0;
			dst.top = 0;
			if (src.getWidth() > src.getHeight()) {
				// A side that rounds to 0 is raised to 1, because Bitmap.createBitmap rejects zero
				// sizes.
				dst.right = Math.round(maxHeight) == 0 ? 1 : Math.round(maxHeight);
				dst.bottom = Math.round(maxWidth) == 0 ? 1 : Math.round(maxWidth);
			} else {
				dst.right = Math.round(maxWidth) == 0 ? 1 : Math.round(maxWidth);
				dst.bottom = Math.round(maxHeight) == 0 ? 1 : Math.round(maxHeight);
			}
		} else {
			dst.top = 0;
			dst.left = 0;
			dst.right = src.getWidth();
			dst.bottom = src.getHeight();
		}
	}

	/**
	 * Draws the whole source into a new ARGB_8888 bitmap sized to the rect; the caller stays
	 * responsible for recycling the source.
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap, float maxWidth, float maxHeight) {
		Rect r = new Rect();
		computeScaledRect(bitmap, maxWidth, maxHeight, r);
		Bitmap dst = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), r, new Paint());
		return dst;
	}

	/**
	 * Only 90, 180 and 270 rotate; any other value returns the same instance. Callers compare by
	 * identity and recycle the original only when a new bitmap comes back. For 90 and 270, the
	 * pivot is taken from the swapped width and height.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
		Matrix matrix = new Matrix();
		int pivotX = bitmap.getWidth();
		int pivotY = bitmap.getHeight();
		if (rotateDegree == 90 || rotateDegree == 270) {
			int tmp = pivotX;
			pivotX = pivotY;
			pivotY = tmp;
		}
		switch (rotateDegree) {
			case 90:
				matrix.setRotate(90, pivotX / 2f, pivotY / 2f);
				break;
			case 180:
				matrix.setRotate(180, pivotX / 2f, pivotY / 2f);
				break;
			case 270:
				matrix.setRotate(270, pivotX / 2f, pivotY / 2f);
				break;
			default:
				return bitmap;
		}
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return rotatedBitmap;
	}

	@Deprecated
	@TargetApi(5)
	public static int getExifRotation(String imageUrl) {
		// Any failure yields 0, which rotateBitmap treats as no rotation.
		int result = 0;
		try {
			ExifInterface exif = new ExifInterface(imageUrl);
			result = TransformationUtils.getExifOrientationDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));
		} catch (Exception e) {
			if (Log.isLoggable(LOG_TAG, Log.ERROR)) {
				Log.e(LOG_TAG, "Unable to get orientation for image with path=" + imageUrl, e);
			}
		}

		return result;
	}

	public static Bitmap rotateBitmapByExif(Bitmap bmp, String imageUrl) {
		int rotation = getExifRotation(imageUrl);
		return rotateBitmap(bmp, rotation);
	}

	/**
	 * Tries three sources in order: a LocalMedia looked up by the item's md5, then
	 * appDirectory/<sourceId>.<format> (77 and jpg give 77.jpg), then the remote original URL. The
	 * result may therefore be a URL rather than a file path.
	 */
	private static String resolveMediaItemPath(MediaRepository dao, MediaItem item) {
		LocalMedia media = dao.getLocalMediaByPath(item.md5);
		String url;
		if (media != null) {
			url = media.path;
		} else {
			File file = new File(StoragePathUtils.appDirectory, item.sourceId + "." + item.format);
			if (file.exists()) {
				url = file.getAbsolutePath();
			} else {
				url = PhotoCache.getOriginalUrl(item);
			}
		}
		return url;
	}

	/**
	 * Uses the same fallback order, but the local match comes from toLocalMedia and the file name
	 * uses id.
	 */
	private static String resolveCloudMediaPath(MediaRepository dao, CloudMedia media) {
		String url;
		LocalMedia localMedia = dao.toLocalMedia(media);
		if (localMedia != null) {
			url = localMedia.path;
		} else {
			File file = new File(StoragePathUtils.appDirectory, media.id + "." + media.format);
			if (file.exists()) {
				url = file.getAbsolutePath();
			} else {
				url = PhotoCache.getOriginalUrl(media);
			}
		}
		return url;
	}

	@Nullable
	public static String getLocalPath(Media media) {
		String path = null;
		MediaRepository dao = (MediaRepository) App.getInstance().getBean("lib_dao");
		if (media instanceof LocalMedia) {
			path = ((LocalMedia) media).path;
		} else if (media instanceof CloudMedia) {
			path = resolveCloudMediaPath(dao, (CloudMedia) media);
		} else if (media instanceof MediaItem) {
			path = resolveMediaItemPath(dao, (MediaItem) media);
		}
		return path;
	}

	/**
	 * LocalMedia and other subtypes give 0, the same mapping findGlideCacheFile uses.
	 */
	public static long getMediaId(Media media) {
		if (media instanceof CloudMedia) {
			return ((CloudMedia) media).id;
		} else if (media instanceof MediaItem) {
			return ((MediaItem) media).sourceId;
		}
		return 0;
	}
}
