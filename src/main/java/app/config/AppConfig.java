/*
 * Plain static holders: the strings stay null and the ints 0 until startup code assigns them, so
 * reading them earlier gives those defaults.
 */
package app.config;

/**
 * Directories and values fixed when the app starts (set by YMApplication), and the avatar version
 * that makes the avatar images load again after the user changes the avatar.
 */
public class AppConfig {

    /** Cache directory: compressed images, map snapshots, the update APK. */
    public static String cacheDirectory;

    /** Where saved pictures and videos go. */
    public static String downloadDirectory;

    public static int avatarVersion;

    /**
     * Separate from AppState.screenWidth; nothing here links the two.
     */
    public static int screenWidth;
}
