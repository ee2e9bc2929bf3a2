/*
 * Opens the item's edit dialog only while its editable flag is true; otherwise the tap is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.dravodor.mobile.view.AdoptFormItemView;

public class AdoptItemViewClick implements View.OnClickListener {

    public final AdoptFormItemView itemView;

    public AdoptItemViewClick(AdoptFormItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (itemView.editable) {
            AdoptFormItemView.showEditDialog(itemView);
        }
    }
}
