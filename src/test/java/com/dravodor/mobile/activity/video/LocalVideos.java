/*
 * Makes fake device videos for the video tests. video writes a small file in the app's cache,
 * registers its duration, size and first frame with Robolectric's shadow MediaMetadataRetriever,
 * and adds a row for it to a cursor that the Store content provider returns for every query under
 * the media store's authority. The cursor and provider are set up again whenever the Robolectric
 * application changes, so each test sees only the videos it made. video has to run before the
 * screen under test queries the media store.
 */
package com.dravodor.mobile.activity.video;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/** The device's videos: files in the app's cache, known to the media store and to the metadata reader. */
public final class LocalVideos {
    /**
     * Shared between video, which adds rows, and Store.query, which returns this same cursor.
     */
    private static MatrixCursor rows;
    private static Object app; // the test's application: each test starts with an empty media store

    private LocalVideos() {
    }

    /** A video file of that length (ms) and size (bytes), with its metadata and first frame. */
    public static String video(long durationMs, long size) throws Exception {
        // The nanoTime in the name gives each call its own file, so several videos in one test do
        // not overwrite each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is 64 zero bytes; the size the media store reports comes from the size
            // argument, not from the file.
            out.write(new byte[64]);
        }
        String path = file.getAbsolutePath();
        // Duration, 640x480 dimensions and rotation 0 are registered under the file's absolute
        // path, which the readers use as the key.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        for (long t = -1; t <= 1; t++) { // the first frame, whichever time a reader asks it at
            ShadowMediaMetadataRetriever.addFrame(path, t, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        // A different application means a new test: a fresh cursor is made and the provider is
        // registered again for that application.
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            // Column order here must match the order of values in addRow below.
            rows = new MatrixCursor(new String[] {MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT});
            Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        }
        // DATE_ADDED is always "0" and the display name is the file name; duration and size are
        // the caller's values.
        rows.addRow(new Object[] {durationMs, path, "0", file.getName(), size, 640, 480});
        return path;
    }

    /** The media store's video table. */
    public static class Store extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order, so every query sees all rows added
            // in this test.
            return rows;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
