/*
 * Opens the item's answer dialog on click, but only while the item's enabled flag is true.
 */
package app.ui.listener;

import android.view.View;

import com.dravodor.mobile.view.FormItemView;

public class FormItemClick implements View.OnClickListener {

    public final FormItemView itemView;

    public FormItemClick(FormItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (itemView.enabled) {
            FormItemView.openAnswerDialog(itemView);
        }
    }
}
