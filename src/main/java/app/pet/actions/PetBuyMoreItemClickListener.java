/*
 * Opens PetDetailActivity for a tapped pet and passes its pid as the "pid" extra. position indexes
 * the activity's pets list directly, so the list view must have no header rows that would shift
 * the index.
 */
package app.pet.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

public class PetBuyMoreItemClickListener implements AdapterView.OnItemClickListener{
    public final PetBuyMoreActivity activity;

    public PetBuyMoreItemClickListener(PetBuyMoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        activity.startActivity(new Intent(activity.context, PetDetailActivity.class).putExtra("pid", activity.pets.get(position).getPid()));
    }
}
