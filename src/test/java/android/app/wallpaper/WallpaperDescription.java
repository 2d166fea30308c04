package android.app.wallpaper;

/**
 * Host glue, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class
 * in a signature, and SDK 35's android-all lacks it, so without it WallpaperManager can't load.
 */
public final class WallpaperDescription {
}
