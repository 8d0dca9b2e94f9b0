package app.library.version;

import android.content.Context;

/**
 * Each call to a builds a new LibraryVersion with the fixed name and a freshly extracted version.
 */
public final class LibraryVersionFactory implements c.c.d.j.g {
    public final String libraryName;
    public final VersionNameProvider versionProvider;

    public LibraryVersionFactory(String str, VersionNameProvider versionNameProvider) {
        this.libraryName = str;
        this.versionProvider = versionNameProvider;
    }

    @Override
    public Object a(c.c.d.j.e_2 container) {
        String libraryName = this.libraryName;
        // A null libraryName or a null extracted version makes the LibraryVersion constructor
        // throw.
        String version = this.versionProvider.extract((Context) container.a(Context.class));
        return new LibraryVersion(libraryName, version);
    }
}
