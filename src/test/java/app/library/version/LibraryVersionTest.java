/*
 * Builds a real component runtime to check that a registry receives one name and version pair,
 * with the version taken from the Context by the factory's lambda. It also checks that the
 * registry factory shares one version object across creations. Further cases check that
 * LibraryVersion equals any LibraryInfo with the same fields and rejects null fields with fixed
 * messages.
 */
package app.library.version;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.firebase.components.*;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void runtimeBuildsRegistryWithExtractedVersionAndSharedSingleton() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run is the executor, so work runs on the calling thread. The registry depends
        // on the set of LibraryInfo, and that set depends on the Context instance. The raw
        // ComponentFactory casts are why the warnings are suppressed.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(),
                Component.of(context, Context.class),
                Component.intoSetBuilder(LibraryInfo.class).add(Dependency.required(Context.class))
                        .factory((ComponentFactory) new LibraryVersionFactory("lib", c -> c.getPackageName())).build(),
                Component.builder(ComponentRegistry.class).add(Dependency.setOf(LibraryInfo.class))
                        .factory((ComponentFactory) LibraryVersionComponent.INSTANCE).build());
        ComponentRegistry registry = runtime.get(ComponentRegistry.class);
        // The lambda returns the package name, so that becomes the version paired with "lib".
        assertEquals(Collections.singleton(new LibraryVersion("lib", "photoframe.photo.art.frame.editor")),
                registry.libraryInfos);
        assertNotNull(registry.versionSingleton);
        // Calling create directly on the shared INSTANCE gives another registry that holds the
        // very same versionSingleton.
        assertSame(registry.versionSingleton,
                ((ComponentRegistry) LibraryVersionComponent.INSTANCE.create(runtime)).versionSingleton);
    }

    @Test
    public void equalsAnyLibraryInfoWithSameNameAndVersion() {
        LibraryVersion version = new LibraryVersion("lib", "1.0");
        // Equality is checked against an anonymous LibraryInfo, so it compares name and version,
        // not the concrete class.
        assertEquals(version, new LibraryInfo() {
            public String getLibraryName() {
                return "lib";
            }

            public String getVersion() {
                return "1.0";
            }
        });
        assertNotEquals(version, new LibraryVersion("lib", "2.0"));
        assertEquals(version.hashCode(), new LibraryVersion("lib", "1.0").hashCode());
    }

    @Test
    public void nullNameOrVersionThrows() {
        // Each null field throws NullPointerException with a message naming that field.
        assertEquals("Null libraryName",
                assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version",
                assertThrows(NullPointerException.class, () -> new LibraryVersion("lib", null)).getMessage());
    }
}
