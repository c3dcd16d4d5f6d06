// Stand-in for the system media store (authority "media"): its Downloads and Video collections list the public Downloads folder.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "_size", "_data", "date_added"};

    private static File[] files() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles(File::isFile);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static long id(File file) {
        return file.getName().hashCode() & 0x7fffffffL;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the real media store, which filters by collection, selection and sort order, this
        // query ignores all three and lists every file in the public Downloads folder, sorted by
        // path.
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        for (File file : files()) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add("_id", id(file)).add("_display_name", file.getName()).add("_size", file.length())
                    .add("_data", file.getAbsolutePath()).add("date_added", file.lastModified() / 1000);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        for (File file : files()) {
            if (String.valueOf(id(file)).equals(uri.getLastPathSegment()) && file.delete()) {
                getContext().getContentResolver().notifyChange(uri, null);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
