/*
 * Click handler for one grid cell. It stores the owning adapter and a position when it is built
 * and hands both to the static PhotoGridAdapter.startPhotoShowOf on each click.
 */
package app.adapter;

import android.view.View;

/**
 * Opens the photo at a fixed position in the owning grid.
 */
public class PhotoGridClickListener implements View.OnClickListener {
    public final int position;
    public final PhotoGridAdapter owner;

    public PhotoGridClickListener(PhotoGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is captured when the listener is built, not looked up at click time.
        PhotoGridAdapter.startPhotoShowOf(owner, position);
    }
}
