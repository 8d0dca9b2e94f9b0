package app.library.version;

/**
 * The shared instance that LibraryVersionComponent creates once.
 */
public final class VersionSingleton {
    public static volatile VersionSingleton instance;
}
