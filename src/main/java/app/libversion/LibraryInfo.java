/*
 * Declares a library name and version, both marked non-null. LibraryVersion implements it and
 * compares instances by value.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryInfo {

  @Nonnull
  public abstract String getLibraryName();

  @Nonnull
  public abstract String getVersion();
}
