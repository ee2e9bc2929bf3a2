/*
 * Per-cell delete handler for the image grid. The position is fixed at construction, so after
 * items are removed it still names the old index until the cell is bound again.
 */
package app.adapter;

import android.view.View;

/**
 * Click listener that reports a fixed grid position to the adapter's listener.
 */
public class ImageDeleteClickListener implements View.OnClickListener {
	public final ImageGridAdapter adapter;
	public final int position;

	public ImageDeleteClickListener(ImageGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// adapter.listener must be set before a click, or this call throws.
		adapter.listener.onDeleteClick(position);
	}

}
