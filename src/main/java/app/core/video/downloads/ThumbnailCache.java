/*
 * Makes small video thumbnails on a background thread with AsyncTask and stores them in a shared
 * LRU cache by key. Each result is set on its ImageView only if the view still carries that key as
 * its tag.
 */
package app.core.video.downloads;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

/** Video thumbnails by file path, made off the UI thread. */
@SuppressWarnings("deprecation")
public class ThumbnailCache {
    /**
     * With the default entry size of one, the cache holds up to 32 bitmaps and evicts the least
     * recently used.
     */
    public final LruCache<String, Bitmap> bitmaps = new LruCache<>(32);

    public class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        private final ImageView view;
        private final String key;

        public ThumbnailTask(ImageView view, String key) {
            this.view = view;
            this.key = key;
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            // Only the first path passed to execute is used.
            return ThumbnailUtils.createVideoThumbnail(paths[0], MediaStore.Video.Thumbnails.MICRO_KIND);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // When no thumbnail could be made, the view and the cache are left as they are.
            if (bitmap == null) return;
            bitmaps.put(key, bitmap);
            // The row may have been rebound to another file meanwhile.
            if (key.equals(view.getTag())) view.setImageBitmap(bitmap);
        }
    }
}
