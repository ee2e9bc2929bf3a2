/*
 * Click handler bound to one row of AdoptionCommuniAdapter. On click it looks up the pet at the
 * captured position and passes that position and the pet's aid to the adapter listener's
 * onPetAction. The pet is read at click time, not when the listener is built.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetCommuniApply;

public class PetCommuniApplyClickListener implements View.OnClickListener {
    public final AdoptionCommuniAdapter adapter;
    public final int position;

    public PetCommuniApplyClickListener(AdoptionCommuniAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdoptionCommuniAdapter.getListener(adapter).onPetAction(position, AdoptionCommuniAdapter.getPets(adapter).get(position).getAid());
    }
}
