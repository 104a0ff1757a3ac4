/*
 * Immutable name-and-version pair implementing LibraryInfo; both parts are required, and both
 * define equality, hashing and the text form.
 */
package o;

final class LibraryVersionImpl extends LibraryInfo {
    private final String libraryName;

    private final String version;

    LibraryVersionImpl(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        // Both null checks throw before construction finishes, so equals and hashCode can
        // dereference the two fields unguarded.
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }


    @Override
    public String getLibraryName() {
        return this.libraryName;
    }


    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + this.libraryName + ", "
                + "version=" + this.version + '}';
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Accepts any LibraryInfo, not only this class, and compares through its getters, so
        // another implementation with the same name and version counts as equal.
        if (!(o instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo libraryVersion = (LibraryInfo) o;
        if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003, then XORs in the version hash;
        // int overflow wraps, which only mixes the bits further.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
