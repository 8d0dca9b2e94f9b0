/*
 * Builds a ComponentRegistry from every LibraryInfo registered in the Firebase component
 * container, plus one process-wide VersionSingleton created lazily under a lock on its class.
 */
package app.library.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionComponent implements ComponentFactory<Object> {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public Object create(ComponentContainer container) {
        Set<LibraryInfo> set = container.setOf(LibraryInfo.class);
        VersionSingleton singleton = VersionSingleton.instance;
        // Re-reading inside the lock means a thread that waited finds the instance another thread
        // has just made, instead of creating a second one.
        if (singleton == null) {
            synchronized (VersionSingleton.class) {
                singleton = VersionSingleton.instance;
                if (singleton == null) {
                    singleton = new VersionSingleton();
                    VersionSingleton.instance = singleton;
                }
            }
        }
        return new ComponentRegistry(set, singleton);
    }
}
