/*
 * Item click listener for the colour grid in the cart popup; it updates the popup's fields and
 * views in place and returns nothing.
 */
package app.consult.share;

import android.view.View;
import android.widget.AdapterView;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

/**
 * Picks a colour: records its name and index, marks it in the adapter and swaps the cover image.
 */
public class ProductColorClickListener implements AdapterView.OnItemClickListener {

    public final ProductCartPopup popup;
    public ProductColorClickListener(ProductCartPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes popup.colors, so the grid must show the colours in list order.
        popup.selectedColorStr = popup.colors.get(position).getName();
        popup.subscript_color = position;
        // Selection is matched by name, so two colours with the same name would both show as
        // selected.
        popup.colorAdapter.setSelectedName(popup.selectedColorStr);
        popup.colorAdapter.notifyDataSetChanged();
        // The view shows the thumbnail URL of the cover, while coverImageUrl keeps the full
        // cover_image value.
        Glide.with(popup.context)
                .load(ImageUrls.thumbUrl(popup.colors.get(position).getCover_image())).into(popup.coverImage);
        popup.coverImageUrl = popup.colors.get(position).getCover_image();
    }
}
