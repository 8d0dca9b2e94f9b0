package app.library.version;

import javax.annotation.Nonnull;

/**
 * A library's name and version, as collected by LibraryVersionComponent.
 */
public abstract class LibraryInfo {
    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
