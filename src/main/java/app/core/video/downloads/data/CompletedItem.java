package app.core.video.downloads.data;

import android.graphics.Bitmap;
import android.net.Uri;

/** A finished download as the media store lists it. */
public class CompletedItem {
    public String name;
    public String size;
    public Uri uri;
    public String path;
    public Bitmap thumbnail;
}
