/*
 * Forwards a click on an intro item to the OnLinkClickListener given at construction by calling
 * its perform method; the clicked view is not passed on.
 */
package app.ui.listener;

import android.view.View;

import com.dravodor.mobile.view.PetIntroItem;

public class PetIntroItemClick implements View.OnClickListener {

    public final PetIntroItem item;
    public final PetIntroItem.OnLinkClickListener listener;

    public PetIntroItemClick(PetIntroItem item, PetIntroItem.OnLinkClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.perform();
    }
}
