package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements VersionStringSource {

  public final String versionString;
  public final LibraryVersionRegistry registry;

  public VersionInfoProvider(Set<LibraryInfo> libraryInfos, LibraryVersionRegistry libraryVersionRegistry) {
    // Built once here; later changes to the passed set do not alter this string.
    this.versionString = formatVersions(libraryInfos);
    this.registry = libraryVersionRegistry;
  }

  /** Formats the libraries and their versions like "library/version library/version". */
  public static String formatVersions(Set<LibraryInfo> libraryInfos) {
    StringBuilder sb = new StringBuilder();
    // A space goes only between entries, so a set of a/1 and b/2 gives "a/1 b/2" with no trailing
    // space.
    for (Iterator<LibraryInfo> iterator = libraryInfos.iterator(); iterator.hasNext(); ) {
      LibraryInfo info = iterator.next();
      sb.append(info.getLibraryName()).append('/').append(info.getVersion());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /** Returns the versions given at construction, followed by those in the registry, if any. */
  @Override
  public String getVersionString() {
    Set<LibraryInfo> libraryVersions;
    // Locks the set itself, the lock the registry declares for all access.
    synchronized (registry.libraryVersions) {
      libraryVersions = Collections.unmodifiableSet(registry.libraryVersions);
    }

    // With nothing registered, no separator is appended.
    if (libraryVersions.isEmpty()) {
      return versionString;
    }
    Set<LibraryInfo> registeredVersions;
    synchronized (registry.libraryVersions) {
      registeredVersions = Collections.unmodifiableSet(registry.libraryVersions);
      // Formatted while the lock is held, so no registration can change the set mid-iteration.
      return versionString + ' ' + formatVersions(registeredVersions);
    }
  }
}
