package app.downloads.ui;

/** Marks the pages of the Downloads overlay. */
public class DownloadsCallbacks {
    public interface FragmentCallback {
    }
}
