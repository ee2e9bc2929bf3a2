/*
 * Remembers which guarantee entry it was attached to by index, and on click asks PetGuaranteeView
 * to select that index.
 */
package app.ui.listener;

import android.view.View;

import com.dravodor.mobile.view.PetGuaranteeView;

public class PetGuaranteeClick implements View.OnClickListener {

    public final PetGuaranteeView guaranteeView;
    public final int index;

    public PetGuaranteeClick(PetGuaranteeView guaranteeView, int index) {
        this.guaranteeView = guaranteeView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PetGuaranteeView.selectItem(guaranteeView, index);
    }
}
