/*
 * Shows a full-screen dialog that lists a photo's capture details and, when coordinates exist,
 * places a marker on a map. The constructor binds the views and starts a load on an io thread,
 * handing the resulting string map to a subscriber on the main thread. readExifInfo builds that
 * map from a file's EXIF tags, and getMediaInfo builds it from a cached or fetched JSON record for
 * non-local media. fillMediaInfo turns the map into label/value rows in a two-column grid, and
 * showLocationOnMap sets up the map view. dismiss collapses the scroll view before the dialog
 * really closes.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.media.ExifInterface;
import android.support.annotation.StringRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.NetworkKit;
import lorriren.model.MediaRepository;
import lorriren.model.MediaUriCache;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.util.DateFormats;
import lorriren.model.util.JsonUtils;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Location;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaInfo;
import lorriren.model.data.MediaItem;
import lorriren.ui.select.StateFlags;
import lorriren.util.GeoRegion;
import lorriren.util.TimeFormatter;

import solid.b.DisplayUtils;
import solid.e.MathUtils;
import solid.e.ViewUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaInfoDialog extends Dialog {
    static final String TAG = MediaInfoDialog.class.getSimpleName();

    @Bind(R.id.grid)
    GridLayout gridLayout;
    @Bind(R.id.vw_map)
    MapView mapView;
    @Bind(R.id.scroll)
    View scrollView;
    @Bind(R.id.none_info)
    View noneInfoView;
    @Bind(R.id.progress)
    View progressView;
    @Bind(R.id.layout)
    View frameLayout;

    @Bind(R.id.progress_info)
    TextView progressInfoView;

    /**
     * The media whose details are shown; it is set in the constructor, and fillMediaInfo reads it
     * for the debug id row.
     */
    Media media;

    private LorrirenApi apiService;
    private MediaUriCache mediaInfoDao;
    NetworkKit networkService;
    private UserSettings appState;

    /**
     * Pixel width of every value cell and of the debug button: two thirds of the screen width,
     * computed once in the constructor.
     */
    private int itemWidth;

    /**
     * Order matters here. The content view must be set before findViewById and ButterKnife.bind
     * run, and binding must finish before gridLayout, progressView or scrollView are used, or
     * those fields are still null.
     */
    public MediaInfoDialog(Context context, Media media) {
        super(context, R.style.AppTheme_Translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info_list);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // getMediaInfo needs mediaInfoDao and apiService, so they are fetched here, before the
        // load is subscribed.
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        mediaInfoDao = (MediaUriCache) App.getInstance().getBean("media_info_dao");
        networkService = (NetworkKit) App.getInstance().getBean("network_spirit");
        appState = (UserSettings) App.getInstance().getBean("app_state");

        View view = findViewById(R.id.root);
        ButterKnife.bind(this, view);

        // With two columns, each addInfoRow call fills exactly one row: its label goes in the
        // first column and its value in the second.
        int columnCount = 2;
        gridLayout.setColumnCount(columnCount);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Example: a screen 1080 pixels wide gives 1080 * 2 / 3 = 720. The multiplication comes
        // first, so integer division loses at most one pixel.
        itemWidth = DisplayUtils.getScreenWidth(display) * 2 / 3;

        progressView.setVisibility(View.VISIBLE);
        progressInfoView.setText(R.string.loading);

        this.media = media;

        // subscribeOn(io) moves blocking work, such as the network calls in getMediaInfo, off the
        // UI thread. observeOn(mainThread) lets the subscriber touch views.
        loadMediaInfo(media)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddressLoadSubscriber(this, context));

        ViewUtils2.whenSized(scrollView, new MediaInfoAnimationListener(this));

        view.setOnClickListener(new MediaInfoDismissClickListener(this));

        frameLayout.setOnClickListener(new MediaInfoCloseClickListener(this));
    }

    @Override
    public void dismiss() {
        // Dialog.dismiss is replaced by an animation of scrollView's "height" property from its
        // current height down to 0. The window stays open until releaseResources calls
        // super.dismiss. Dialog.cancel ends in dismiss, so back presses and outside touches take
        // the same route.
        Animator anim = ObjectAnimator.ofInt(scrollView, "height", scrollView.getHeight(), 0);
        anim.addListener(new MediaInfoAnimatorListener(this));
        anim.start();
    }

    /**
     * Closes the dialog for real once the collapse animation has ended.
     */
    void releaseResources() {
        super.dismiss();
    }

    /**
     * Returns false when either key is missing or does not parse as a double. Otherwise the answer
     * is GeoRegion.isInMainland for the pair. Example: latitude "31.2" and longitude "121.5" are
     * parsed and passed on, while "abc" prints a stack trace and returns false.
     */
    boolean hasValidLocation(Map<String, String> info) {
        if (info.containsKey("latitude") && info.containsKey("longitude")) {
            double latitude, longitude;
            try {
                latitude = Double.parseDouble(info.get("latitude"));
                longitude = Double.parseDouble(info.get("longitude"));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return GeoRegion.isInMainland(latitude, longitude);
        }
        return false;
    }

    /**
     * Rows are collected in a fixed order first (time, address, camera, focal length, exposure,
     * flash, dimensions, file size, path) and added to the grid afterward. The display order
     * therefore does not depend on the map's iteration order.
     */
    void fillMediaInfo(Context context, Map<String, String> info) {
        List<Pair<String, String>> infoList = new ArrayList<>();
        addInfoItem(context, info, infoList, R.string.photo_taken_time, "datetime");
        addInfoItem(context, info, infoList, R.string.photo_taken_address, "address");
        // Make and model share one row, with the two values joined by a space.
        if (info.containsKey("make")) {
            infoList.add(Pair.create(context.getString(R.string.photo_taken_camera) + ":", info.get("make") + " " + info.get("model")));
        }
        addInfoItem(context, info, infoList, R.string.photo_taken_focal_length, "focal_length");
        // Example: aperture "F/2.2", exposure "1/60s" and iso "100" give "F/2.2  1/60s  ISO100".
        // Any missing part is simply left out.
        if (info.containsKey("aperture") || info.containsKey("exposure_time") || info.containsKey("iso")) {
            StringBuilder content = new StringBuilder();
            if (info.containsKey("aperture")) {
                content.append(info.get("aperture")).append("  ");
            }
            if (info.containsKey("exposure_time")) {
                content.append(info.get("exposure_time")).append("  ");
            }
            if (info.containsKey("iso")) {
                content.append("ISO").append(info.get("iso"));
            }
            infoList.add(Pair.create(context.getString(R.string.photo_taken_exposition) + ":", content.toString()));
        }
        addInfoItem(context, info, infoList, R.string.photo_flash, "flash");
        // Dimensions print as width x height, for example "4000 x 3000".
        if (info.containsKey("width")) {
            infoList.add(Pair.create(context.getString(R.string.photo_size) + ":", info.get("width") + " x " + info.get("height")));
        }
        addInfoItem(context, info, infoList, R.string.photo_file_size, "size");
        addInfoItem(context, info, infoList, R.string.photo_file_path, "path");

        for (Pair<String, String> infoItem : infoList) {
            addInfoRow(context, infoItem.first, infoItem.second);
        }

        // Debug rows appear only when appState.isInitialized() is true. An id row is added for the
        // three known media types; any other type adds none.
        if (appState.isInitialized()) {
            if (media instanceof LocalMedia) {
                addInfoRow(context, "local_id", String.valueOf(((LocalMedia) media).localId));
            } else if (media instanceof CloudMedia) {
                addInfoRow(context, "media_id", String.valueOf(((CloudMedia) media).id));
            } else if (media instanceof MediaItem) {
                addInfoRow(context, "media_id", String.valueOf(((MediaItem) media).sourceId));
            }

            // An empty label goes in the first column so the copy button lands in the value column
            // and the two-column pairing stays aligned.
            TextView labelView = new TextView(context);
            labelView.setText("");
            labelView.setTextAppearance(context, R.style.TextAppearance_InfoLabel);
            GridLayout.LayoutParams labelParams = new GridLayout.LayoutParams();
            labelParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin);
            labelView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.margin), 0, 0, 0);
            labelParams.setGravity(Gravity.TOP);
            gridLayout.addView(labelView, labelParams);

            GridLayout.LayoutParams valueParams = new GridLayout.LayoutParams();
            valueParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin);
            valueParams.width = itemWidth;
            valueParams.setGravity(Gravity.TOP);
            Button btn = new Button(context);
            btn.setText(R.string.copy_debug_info);
            btn.setSingleLine(false);
            btn.setPadding(context.getResources().getDimensionPixelSize(R.dimen.margin), 0,
                    context.getResources().getDimensionPixelSize(R.dimen.margin), 0);
            gridLayout.addView(btn, valueParams);
            btn.setOnClickListener(new MediaInfoCopyClickListener(this));
        }
    }

    /**
     * If either coordinate is missing or cannot be parsed, the method returns here;
     * Double.parseDouble also throws on null. initMap is then never reached, so the map view is
     * not made visible.
     */
    void showLocationOnMap(Map<String, String> info, String address) {
        double lat, lng;
        try {
            lat = Double.parseDouble(info.get("latitude"));
            lng = Double.parseDouble(info.get("longitude"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        AMap map = initMap();
        LatLng position = new LatLng(lat, lng);

        // The input coordinates are treated as raw GPS values and converted to the map's own
        // coordinate system. Both the marker and the camera use the converted point, not the
        // input.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(position);
        LatLng converted = converter.convert();
        // The marker is centred on the point with anchor (0.5, 0.5) and cannot be dragged. Its
        // info window, titled with the address, opens immediately.
        map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(converted)
                .draggable(false)
                .title(address)
        ).showInfoWindow();

        // The camera moves to zoom level 15 over 500 ms. The callback is told when that animation
        // ends or is cancelled.
        map.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(converted, 15),
                500, new MediaInfoMapCallback(this));
    }

    /**
     * MapView needs its lifecycle calls forwarded by the host, and a Dialog has no onResume of its
     * own. So onCreate(null) and onResume() are called here by hand, right after the view is made
     * visible.
     */
    private AMap initMap() {
        mapView.setVisibility(View.VISIBLE);
        mapView.onCreate(null);
        mapView.onResume();
        AMap map = mapView.getMap();
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(false);
        map.setMyLocationEnabled(false);
        // Zoom buttons, pinch zoom, scrolling, the scale bar and the compass are enabled; the
        // device-location button and layer stay off.
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);

        map.setOnMarkerClickListener(new MediaInfoMarkerClickListener(this));
        map.setOnInfoWindowClickListener(new MediaInfoInfoWindowClickListener(this));
        return map;
    }

    /**
     * Builds a short text id for the media. It gives "local media" for local files, "media_id:42"
     * for cloud media with id 42, and "media_id:42, stream_id:7" for an album item with sourceId
     * 42 and albumId 7. Any other type gives an empty string.
     */
    String describeMedia(Media media) {
        StringBuilder builder = new StringBuilder();
        if (media instanceof LocalMedia) {
            builder.append("local media");
        } else if (media instanceof CloudMedia) {
            CloudMedia cloudMedia = (CloudMedia) media;
            builder.append("media_id:").append(cloudMedia.id);
        } else if (media instanceof MediaItem) {
            MediaItem albumMedia = (MediaItem) media;
            builder.append("media_id:").append(albumMedia.sourceId).append(", stream_id:").append(albumMedia.albumId);
        }
        return builder.toString();
    }

    /**
     * Nothing runs until subscribe is called. MediaInfoLoadAction then runs on the scheduler
     * chosen by subscribeOn in the constructor.
     */
    private rx.Observable<Map<String, String>> loadMediaInfo(final Media media) {
        return rx.Observable.create(new MediaInfoLoadAction(this, media));
    }

    /**
     * Maps any media to its local counterpart through the library repository. It returns the file
     * only when the path is non-empty and the file exists on disk; otherwise it returns null,
     * including when no local media matches.
     */
    File findLocalFile(Media media) {
        MediaRepository dao = (MediaRepository) App.getInstance().getBean("lib_dao");
        LocalMedia local = dao.toLocalMedia(media);
        if (local != null) {
            String path = local.path;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * All reads sit in one try block, and any Throwable ends it quietly; a bad file or an exposure
     * value that fails to parse both count. The map then holds only the keys added before the
     * failure, and size and path, which are put last, are missing.
     */
    Map<String, String> readExifInfo(File file) {
        Map<String, String> info = new ArrayMap<>();
        try {
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());

            if (exifInterface.getAttribute(ExifInterface.TAG_DATETIME) != null) {
                info.put("datetime", parseExifDate(exifInterface.getAttribute(ExifInterface.TAG_DATETIME)));
            }

            copyExifAttribute(exifInterface, ExifInterface.TAG_MAKE, info, "make");
            copyExifAttribute(exifInterface, ExifInterface.TAG_MODEL, info, "model");

            // getLatLong fills latitude first, then longitude. With no GPS tags, address becomes
            // the unknown string and no coordinates are stored. If either coordinate is zero,
            // neither address nor coordinates are stored. Example: 31.2 and 121.5 give the address
            // "121.5, 31.2", longitude first.
            float[] latLong = new float[2];
            if (!exifInterface.getLatLong(latLong)) {
                info.put("address", getContext().getResources().getString(R.string.unknown));
            } else {
                if (!MathUtils.isZero(latLong[0]) && !MathUtils.isZero(latLong[1])) {
                    info.put("address", latLong[1] + ", " + latLong[0]);
                    info.put("latitude", String.valueOf(latLong[0]));
                    info.put("longitude", String.valueOf(latLong[1]));
                }
            }

            if (exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH) != null) {
                // getAttributeDouble reads the rational tag as a number, so "42/10" becomes 4.2
                // and is shown as "4.2 mm".
                double focalLength = exifInterface.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0d);
                info.put("focal_length", formatFocalLength(focalLength));
            }
            if (exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER) != null) {
                String aperture = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);
                info.put("aperture", formatAperture(aperture));
            }
            if (exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME) != null) {
                String exposureTime = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
                info.put("exposure_time", formatExposureTime(exposureTime));
            }
            copyExifAttribute(exifInterface, ExifInterface.TAG_ISO, info, "iso");
            if (exifInterface.getAttribute(ExifInterface.TAG_FLASH) != null) {
                int flash = exifInterface.getAttributeInt(ExifInterface.TAG_FLASH, 0);
                info.put("flash", describeFlashMode(flash));
            }
            // Width and height are copied only when the width reads as a positive integer. The
            // height is taken without a check of its own.
            if (exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0) > 0) {
                info.put("width", exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
                info.put("height", exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            }
            // File size and path come from the file itself, not from EXIF.
            info.put("size", formatFileSize(file.length()));
            info.put("path", file.getAbsolutePath());

        } catch (Throwable ignored) {
        }
        return info;
    }

    /**
     * Local media gets an empty map here. For cloud media the id is its id and streamId stays 0;
     * for album items the id is sourceId and streamId is albumId. Any failure is printed, and the
     * keys added so far are returned.
     */
    Map<String, String> getMediaInfo(Media media) {
        Map<String, String> info = new ArrayMap<>();

        if (!(media instanceof LocalMedia)) {
            try {
                long id = 0, streamId = 0;
                if (media instanceof CloudMedia) {
                    id = ((CloudMedia) media).id;
                } else if (media instanceof MediaItem) {
                    id = ((MediaItem) media).sourceId;
                    streamId = ((MediaItem) media).albumId;
                }

                MediaInfo mediaInfo = null;
                // mediaInfoDao caches the raw JSON by id. On a cache miss, a streamId of 0 selects
                // the plain media endpoint and any other value selects the stream endpoint. For
                // example, an album item with sourceId 42 and albumId 7 calls
                // getStreamMediaInfo(7, 42).
                String json = mediaInfoDao.getUri(id);
                if (TextUtils.isEmpty(json)) {
                    if (streamId == 0) {
                        json = apiService.getMediaInfo(id).data.str;
                    } else {
                        json = apiService.getStreamMediaInfo(streamId, id).data.str;
                    }
                }
                if (!TextUtils.isEmpty(json)) {
                    mediaInfo = JsonUtils.fromJson(json, MediaInfo.class);
                    // Any non-empty JSON is parsed and then written back to the cache, whether it
                    // came from the cache or from the server.
                    mediaInfoDao.putUri(id, json);
                }

                if (mediaInfo != null) {

                    // Each field is copied only when it is set. Empty strings, non-positive
                    // numbers and null objects leave their key out, so fillMediaInfo skips those
                    // rows.
                    if (!TextUtils.isEmpty(mediaInfo.taken)) {
                        long time = DateFormats.parseTime(mediaInfo.taken);
                        if (time > 0) {
                            info.put("datetime", TimeFormatter.formatFullTime(getContext(), time));
                        }
                    }
                    if (!TextUtils.isEmpty(mediaInfo.make)) {
                        info.put("make", mediaInfo.make);
                    }
                    if (!TextUtils.isEmpty(mediaInfo.model)) {
                        info.put("model", mediaInfo.model);
                    }
                    if (mediaInfo.focalLength > 0) {
                        info.put("focal_length", formatFocalLength(mediaInfo.focalLength));
                    }
                    if (mediaInfo.aperture > 0) {
                        info.put("aperture", formatAperture(String.valueOf(mediaInfo.aperture)));
                    }
                    if (!TextUtils.isEmpty(mediaInfo.exposureTime)) {
                        // The server's exposure time is used as given, with "s" appended. The EXIF
                        // path instead runs the value through formatExposureTime.
                        info.put("exposure_time", mediaInfo.exposureTime + "s");
                    }
                    if (mediaInfo.iso > 0) {
                        info.put("iso", formatIso(String.valueOf(mediaInfo.iso)));
                    }
                    String latitude = null, longitude = null;
                    // A zero latitude or longitude is treated as unset, as in the EXIF path.
                    if (mediaInfo.latitude != null) {
                        if (!MathUtils.isZero(mediaInfo.latitude)) {
                            latitude = String.valueOf(mediaInfo.latitude);
                            info.put("latitude", latitude);
                        }
                    }
                    if (mediaInfo.longitude != null) {
                        if (!MathUtils.isZero(mediaInfo.longitude)) {
                            longitude = String.valueOf(mediaInfo.longitude);
                            info.put("longitude", longitude);
                        }
                    }
                    if (mediaInfo.width > 0) {
                        info.put("width", String.valueOf(mediaInfo.width));
                    }
                    if (mediaInfo.height > 0) {
                        info.put("height", String.valueOf(mediaInfo.height));
                    }
                    if (mediaInfo.size > 0) {
                        info.put("size", formatFileSize(mediaInfo.size));
                    }
                    if (mediaInfo.flash != null) {
                        info.put("flash", describeFlashMode(mediaInfo.flash));
                    }
                    // When the server gives a location, the address is its simple string joined by
                    // spaces. Without one, the address falls back to "longitude, latitude", but
                    // only when both values were kept.
                    if (mediaInfo.location == null) {
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                            info.put("address", longitude + ", " + latitude);
                        }
                    } else {
                        Location location = Location.create(mediaInfo.location.str);
                        info.put("address", location.getSimpleString(" "));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return info;
    }


    /**
     * Copies a tag only when it is present, so an absent tag leaves no key and produces no row.
     */
    private void copyExifAttribute(ExifInterface exifInterface, String from, Map<String, String> to, String toKey) {
        if (exifInterface.getAttribute(from) != null) {
            to.put(toKey, exifInterface.getAttribute(from));
        }
    }


    /**
     * Example: for key "flash" with value "On", the pair (label + ":", "On") is added. A missing
     * key adds nothing.
     */
    private void addInfoItem(Context context, Map<String, String> info, List<Pair<String, String>> infoList, @StringRes int keyId, String key) {
        if (info.containsKey(key)) {
            infoList.add(Pair.create(context.getString(keyId) + ":", info.get(key)));
        }
    }

    /**
     * Below 1024 the byte count is returned bare, with no unit. Examples: 500 gives "500", 2048
     * gives "2KB" through integer division, and 3670016 gives "3.5MB". String.format here uses the
     * default locale, so the decimal mark can vary.
     */
    private String formatFileSize(long size) {
        return size < 1024 ? String.valueOf(size) : (size < 1024 * 1024 ? (size / 1024) + "KB" : String.format("%.1fMB", size * 1.0 / 1024 / 1024));
    }

    /**
     * Times under a second become a rounded reciprocal: 0.004 gives 1/0.004 + 0.5 = 250.5, cast to
     * 250, so "1/250s". Longer times keep the whole seconds and add the remainder as 1/n when it
     * exceeds 0.0001. So 2.5 gives "2'' 1/2s", and 1 gives "1''s". Double.valueOf throws on text
     * that is not a number.
     */
    private String formatExposureTime(String exposureTime) {
        double ex = Double.valueOf(exposureTime);

        String exposuretime = "";
        if (ex < 1) {
            exposuretime = String.format(Locale.getDefault(), "%d/%ds", 1, (int) (1 / ex + 0.5));
        } else {
            int exposuretime_int = (int) ex;
            double exposuretime_double = ex - exposuretime_int;

            StringBuilder b = new StringBuilder();
            b.append(String.valueOf(exposuretime_int)).append("''");
            if (exposuretime_double > 0.0001) {
                b.append(String.format(Locale.getDefault(), " %d/%d", 1, (int) (1 / exposuretime_double + 0.5)));
            }
            b.append("s");
            exposuretime = b.toString();
        }
        return exposuretime;
    }

    /**
     * Re-prints a parsable integer in the default locale's digits. Text that is not an integer is
     * returned unchanged, so "abc" stays "abc".
     */
    private String formatIso(String iso) {
        try {
            int iso_int = Integer.parseInt(iso);
            return String.format(Locale.getDefault(), "%d", iso_int);
        } catch (Throwable e) {
            return iso;
        }
    }

    /**
     * The pattern keeps up to four decimals, drops trailing zeros and requires no integer digit.
     * So 4.25 gives "4.25 mm" and 0.5 gives ".5 mm".
     */
    private String formatFocalLength(double value) {
        try {
            DecimalFormat dc = new DecimalFormat(".####");
            return dc.format(value) + " mm";
        } catch (Throwable e) {
            return String.valueOf(value);
        }
    }

    /**
     * Prefixes the f-number text, so "2.2" becomes "F/2.2". Server values pass through
     * String.valueOf of the number first, so 2.0 gives "F/2.0".
     */
    private String formatAperture(String f) {
        return "F/" + f;
    }

    /**
     * Parses with the EXIF date pattern and a ParsePosition, which yields null on a mismatch
     * instead of throwing. A parsed time of zero or more is reformatted by TimeFormatter;
     * otherwise the raw string is shown as it is.
     */
    private String parseExifDate(String datetime) {
        long time = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
            ParsePosition pos = new ParsePosition(0);
            Date dt = sdf.parse(datetime, pos);
            if (dt != null) {
                time = dt.getTime();
            }
        } catch (Throwable ignored) {
        }
        if (time >= 0) {
            return TimeFormatter.formatFullTime(getContext(), time);
        }
        return datetime;
    }

    /**
     * The raw flash value is wrapped in StateFlags and read through its flags. When isVisible is
     * false, the flash is reported as unsupported. When getOrientation equals KIND_THREE, the text
     * is auto mode plus on or off according to isSelected. Otherwise it is just on or off.
     */
    private String describeFlashMode(int flash) {
        StateFlags sm = new StateFlags(flash);
        Context context = getContext();
        if (!sm.isVisible()) {
            return context.getString(R.string.flash_not_support);
        }
        if (sm.getOrientation() == StateFlags.KIND_THREE) {
            if (sm.isSelected()) {
                return context.getString(R.string.flash_mode_auto) + ", " + context.getString(R.string.flash_on);
            } else {
                return context.getString(R.string.flash_mode_auto) + ", " + context.getString(R.string.flash_off);
            }
        }
        if (sm.isSelected()) {
            return context.getString(R.string.flash_on);
        } else {
            return context.getString(R.string.flash_off);
        }
    }

    /**
     * Adds one label view and one value view, which form one row in the two-column grid. The label
     * has left padding only. The value is sized to itemWidth, may wrap, and is padded on both
     * sides.
     */
    private void addInfoRow(Context context, String key, String value) {

        // 添加key
        TextView labelView = new TextView(context);
        labelView.setText(key);
        labelView.setTextAppearance(context, R.style.TextAppearance_InfoLabel);
        GridLayout.LayoutParams labelParams = new GridLayout.LayoutParams();
        labelParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin);
        labelView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.margin), 0, 0, 0);
        labelParams.setGravity(Gravity.TOP);
        gridLayout.addView(labelView, labelParams);

        // 添加value
        GridLayout.LayoutParams valueParams = new GridLayout.LayoutParams();
        valueParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin);
        valueParams.width = itemWidth;
        valueParams.setGravity(Gravity.TOP);
        TextView infoView = new TextView(context);
        infoView.setTextAppearance(context, R.style.TextAppearance_InfoValue);
        infoView.setSingleLine(false);
        infoView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.margin), 0,
                context.getResources().getDimensionPixelSize(R.dimen.margin), 0);
        infoView.setText(value);
        gridLayout.addView(infoView, valueParams);
    }
}
