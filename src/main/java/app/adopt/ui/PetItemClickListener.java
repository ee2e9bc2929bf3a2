/*
 * Opens PetDetailActivity for the tapped pet and passes its pid. position indexes pets directly,
 * so the list rows must match pets one to one.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

public class PetItemClickListener implements AdapterView.OnItemClickListener {
    public final PetBuyIndexFragment fragment;

    public PetItemClickListener(PetBuyIndexFragment petBuyIndexFragment) {
        this.fragment = petBuyIndexFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.startActivity(new Intent(this.fragment.context, PetDetailActivity.class).putExtra("pid", this.fragment.pets.get(position).getPid()));
    }
}
