// Test-only placeholder for android.app.wallpaper.WallpaperDescription, a class that Android SDK 36
// adds. Robolectric 4.18.1's ShadowWallpaperManager names it in its members, so on SDK 35 (which
// lacks it) every use of WallpaperManager fails with NoClassDefFoundError; this empty class lets
// the real shadow load. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
