package app.library.version;

import java.util.Set;

/**
 * Holds the LibraryInfo set collected from the container and the shared VersionSingleton.
 */
public final class ComponentRegistry {
    public final Set<LibraryInfo> libraryInfos;
    public final VersionSingleton versionSingleton;

    public ComponentRegistry(Set<LibraryInfo> libraryInfos, VersionSingleton versionSingleton) {
        this.libraryInfos = libraryInfos;
        this.versionSingleton = versionSingleton;
    }
}
