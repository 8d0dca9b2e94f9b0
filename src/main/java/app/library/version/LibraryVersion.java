/*
 * Holds an immutable pair of a non-null library name and a non-null version string, exposed
 * through the LibraryInfo getters. Equality accepts any LibraryInfo with a matching name and
 * version, and hashCode mixes both fields.
 */
package app.library.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so when both are null the exception names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // Testing against LibraryInfo rather than this class lets other implementations equal this
        // one when their getters match.
        if (!(obj instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo other = (LibraryInfo) obj;
        if (!(this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion()))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The multiplier spreads the name's hash before it is XORed with the version's, so
        // swapping name and version usually changes the result; int overflow simply wraps.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return builder.append(this.version).append("}").toString();
    }
}
