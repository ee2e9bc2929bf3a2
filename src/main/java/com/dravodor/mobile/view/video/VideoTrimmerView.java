/*
 * Holds the video length read by setVideoUri and a seek bar in which each step is one second of
 * start time. onClick turns the bar position into a start and an end in milliseconds for the
 * ProgressCallback. The window stays at most MAX_DURATION_MS long, and inside the video when its
 * length is known. setVideoUri needs to run before Done is pressed, since both the bar range and
 * the end value depend on durationMs.
 */
package com.dravodor.mobile.view.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.callback.ProgressCallback;

/**
 * Picks a window of at most one minute out of a video: a seek bar sets the start second, "Done"
 * reports start and end in milliseconds through onProgress, "Cancel" reports onCancel.
 */
public class VideoTrimmerView extends LinearLayout implements View.OnClickListener {

    public static final long MAX_DURATION_MS = 60 * 1000L;

    public ProgressCallback listener;
    public long durationMs = 0;
    public SeekBar startBar;
    public TextView cancelView;
    public TextView doneView;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startBar = new SeekBar(context);
        addView(startBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancelView = new TextView(context);
        cancelView.setText("Cancel");
        cancelView.setOnClickListener(this);
        addView(cancelView);
        doneView = new TextView(context);
        doneView.setText("Done");
        doneView.setOnClickListener(this);
        addView(doneView);
    }

    public void setOnTrimVideoListener(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * Reads the length of the video; the seek bar then covers every start second that still
     * leaves a full window.
     */
    public void setVideoUri(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata gives milliseconds as text. A missing value or any failure, including a
            // non-numeric string, leaves 0, which means the length is unknown.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Example: a 150,500ms video gives (150,500 - 60,000) / 1000 = 90, so the start can be any
        // second from 0 to 90. Any video of one minute or less gives 0, so the start is always 0.
        startBar.setMax((int) (Math.max(0, durationMs - MAX_DURATION_MS) / 1000));
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Only cancelView and doneView are registered, so any other view reaching this point is
        // Done.
        if (v == cancelView) {
            listener.onCancel();
        } else {
            long startMs = startBar.getProgress() * 1000L;
            // Example: a start of 90s in that video ends at min(150,500, 150,000) = 150,000ms, and
            // a 45,000ms video ends at 45,000. When the length is unknown, the end is a full
            // minute after the start.
            long endMs = durationMs > 0 ? Math.min(durationMs, startMs + MAX_DURATION_MS) : startMs + MAX_DURATION_MS;
            listener.onProgress(startMs, endMs);
        }
    }
}
