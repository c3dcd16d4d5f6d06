/*
 * Value holder for a library name and version, both required non-null at construction. Equality,
 * hash and string form are all derived from those two fields.
 */
package app.libversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {

  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // The checks run in order, so when both arguments are null the message names libraryName.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Nonnull
  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Nonnull
  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LibraryInfo with an equal name and version counts as equal, not only a LibraryVersion.
    if (o instanceof LibraryInfo) {
      LibraryInfo that = (LibraryInfo) o;
      return (this.libraryName.equals(that.getLibraryName()))
          && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, xors in the name's hash, then repeats with the version.
    // Equal name and version therefore give equal hashes, as equals requires.
    int h = 1;
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }
}
