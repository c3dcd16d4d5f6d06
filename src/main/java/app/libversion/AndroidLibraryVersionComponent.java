/*
 * Produces a LibraryVersion from a container. a(...) casts the container to d0, gets the Context
 * from it, runs the stored VersionExtractor on that context and pairs the result with the fixed
 * library name.
 */
package app.libversion;

import android.content.Context;

import c.c.d.k.d0;

public final class AndroidLibraryVersionComponent implements c.c.d.k.g {
    public final String libraryName;
    public final VersionExtractor versionProvider;

    public AndroidLibraryVersionComponent(String libraryName, VersionExtractor versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public Object a(c.c.d.k.e container) {
        // A null result from the extractor makes the LibraryVersion constructor throw
        // NullPointerException.
        String version = versionProvider.extract((Context) ((d0) container).a(Context.class));
        return new LibraryVersion(libraryName, version);
    }
}
