/*
 * Handles a tap on a product option in the cart popup. A sold-out option only shows a toast; any
 * other becomes the selection and updates the price and, when the product has no colours, the
 * cover image.
 */
package app.consult.share;

import android.view.View;
import android.widget.AdapterView;

import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

public class ProductSpecClickListener implements AdapterView.OnItemClickListener {

    public final ProductCartPopup popup;

    public ProductSpecClickListener(ProductCartPopup popup) {
        this.popup = popup;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A stock of exactly 0 blocks the choice and leaves the previous selection, price and
        // cover unchanged.
        if (popup.options.get(position).getStock() == 0) {
            UiUtil.showToast(popup.context, "\u6b64\u89c4\u683c\u5546\u54c1\u5df2\u552e\u5b8c");
            return;
        }
        // The adapter highlights by name, so selectedOption is passed to it and the list is
        // redrawn.
        popup.position = position;
        popup.selectedOption = popup.options.get(position).getName();
        popup.optionAdapter.setSelectedOption(popup.selectedOption);
        popup.optionAdapter.notifyDataSetChanged();
        // Both the normal and the member price of the chosen option are shown.
        popup.priceView.setPrice(popup.options.get(position).getPrice(),
                popup.options.get(position).getPrice_member());

        // The cover follows the option only when the colour list is empty, and an option with an
        // empty cover falls back to the product cover. coverImageUrl keeps the raw image value
        // while Glide loads its thumbnail URL.
        if (popup.colors.size() == 0) {
            if (popup.options.get(position).getCover_image().equals("")) {
                Glide.with(popup.context)
                        .load(ImageUrls.thumbUrl(popup.info.getCover_image())).into(popup.coverImage);
                popup.coverImageUrl = popup.info.getCover_image();
            } else {
                Glide.with(popup.context)
                        .load(ImageUrls.thumbUrl(popup.options.get(position).getCover_image())).into(popup.coverImage);
                popup.coverImageUrl = popup.options.get(position).getCover_image();
            }
        }
    }
}
