/*
 * Switches the pet list to the tapped category. It marks that category selected and redraws the
 * category list, then empties and redraws the pet list. It also resets lastUpdatedTime to 0 and
 * stores the category's cid as speciesId before calling loadPetListFrom, the same reset the
 * pull-down refresh performs.
 */
package app.pet.actions;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;

public class PetBuyMoreCategoryClickListener implements AdapterView.OnItemClickListener{
    public final PetBuyMoreActivity activity;

    public PetBuyMoreCategoryClickListener(PetBuyMoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        activity.cateAdapter.setSelected(position);
        activity.cateAdapter.notifyDataSetChanged();
        activity.pets.clear();
        activity.petAdapter.notifyDataSetChanged();
        activity.lastUpdatedTime = 0;
        activity.speciesId = activity.cates.get(position).getCid();
        PetBuyMoreActivity.loadPetListFrom(activity);
    }
}
