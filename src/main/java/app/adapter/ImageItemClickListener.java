/*
 * Handles a tap on an image grid cell. An empty path at the stored position asks the adapter's
 * listener to add a photo. Any other path opens an image option dialog for that path.
 */
package app.adapter;

import android.view.View;

import app.ui.dialog.OptionDialog;

public class ImageItemClickListener implements android.view.View.OnClickListener {

    public final ImageGridAdapter adapter;
    public final int position;

    public ImageItemClickListener(ImageGridAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (((String) ImageGridAdapter.getPaths(adapter).get(position)).equals("")) {
            adapter.listener.onAddClick();
        } else {
            OptionDialog.imageDialog(
                    ImageGridAdapter.getContext(adapter),
                    (String) ImageGridAdapter.getPaths(adapter).get(position)).show();
        }
    }
}
