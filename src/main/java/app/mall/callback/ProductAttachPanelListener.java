/*
 * Forwards the image grid's two actions to the attach activity's static helpers. An add tap
 * requests a photo pick, and a delete tap removes the photo at the given grid position.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import app.adapter.ImageGridAdapter;

/**
 * Bridges grid panel interactions (add/delete attachment).
 */
public class ProductAttachPanelListener implements ImageGridAdapter.OnImageActionListener {

    public final ProductAttachActivity activity;

    public ProductAttachPanelListener(ProductAttachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        ProductAttachActivity.requestPhotoPick(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        ProductAttachActivity.deletePhoto(activity, position);
    }
}
