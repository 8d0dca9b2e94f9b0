package app.library.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Each call to create builds a new LibraryVersion with the fixed name and a freshly extracted
 * version.
 */
public final class LibraryVersionFactory implements ComponentFactory<Object> {
    public final String libraryName;
    public final VersionNameProvider versionProvider;

    public LibraryVersionFactory(String libraryName, VersionNameProvider versionNameProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionNameProvider;
    }

    @Override
    public Object create(ComponentContainer container) {
        // A null libraryName or a null extracted version makes the LibraryVersion constructor
        // throw.
        String version = this.versionProvider.extract(container.get(Context.class));
        return new LibraryVersion(this.libraryName, version);
    }
}
