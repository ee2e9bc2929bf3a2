/*
 * Adds no behaviour of its own: every constructor passes straight to ForumImageView, so the
 * layout, the nine-image limit and tap handling are the same as the forum's.
 */
package com.dravodor.mobile.view.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The images of a note, laid out and opened as in the forum.
 */
public class NoteImageView extends ForumImageView {

    public NoteImageView(Context context) {
        super(context);
    }

    public NoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
