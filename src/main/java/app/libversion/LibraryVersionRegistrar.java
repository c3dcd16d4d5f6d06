/*
 * Serves the container with a VersionInfoProvider. It fetches the set of LibraryInfo entries from
 * the container, makes sure the one shared LibraryVersionRegistry exists, and combines the two.
 */
package app.libversion;

import c.c.d.k.d0;

import java.util.Set;

public final class LibraryVersionRegistrar implements c.c.d.k.g {

    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public Object a(c.c.d.k.e container) {
        Set<LibraryInfo> libraryInfoSet = ((d0) container).b(LibraryInfo.class);
        // Shared registry, created lazily with double-checked locking.
        LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                // The second read inside the lock stops two threads that both saw null from each
                // creating a registry. Because the field is volatile, the published instance is
                // seen fully built.
                registry = LibraryVersionRegistry.instance;
                if (registry == null) {
                    registry = new LibraryVersionRegistry();
                    LibraryVersionRegistry.instance = registry;
                }
            }
        }
        // Each call builds a new provider that formats the set immediately, but every provider
        // shares the one registry.
        return new VersionInfoProvider(libraryInfoSet, registry);
    }
}
