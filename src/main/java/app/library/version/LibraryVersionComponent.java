package app.library.version;

import java.util.Set;

public final class LibraryVersionComponent implements c.c.d.j.g {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public Object a(c.c.d.j.e_2 container) {
        // Collects every LibraryInfo registered in the container.
        Set set = container.b(LibraryInfo.class);
        VersionSingleton singleton = VersionSingleton.instance;
        // Lazy shared instance. The second read inside the lock stops a thread from replacing an
        // instance another thread just created.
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
