package android.app.wallpaper;

/**
 * Robolectric's ShadowWallpaperManager names this class of a later Android than the android-all
 * of this build (35); without it the WallpaperManager class cannot load in tests. Nothing uses it.
 */
public final class WallpaperDescription {
}
