package app.library.version;

import android.content.Context;

/**
 * Gives a library's version from the context, for LibraryVersionFactory.
 */
public interface VersionNameProvider {
    String extract(Context context);
}
