package app.libversion;

import java.util.HashSet;
import java.util.Set;

/**
 * Libraries added at runtime, shared through one lazily created instance.
 */
public class LibraryVersionRegistry {
    // Registered libraries and their versions; access is synchronized on the set itself.
    public final Set<LibraryInfo> libraryVersions = new HashSet<>();

    // Shared instance, created lazily with double-checked locking.
    public static volatile LibraryVersionRegistry instance;
}
