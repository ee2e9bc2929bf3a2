/*
 * Item listener for the donate list. It looks up the pet at the clicked position in fragment.pets
 * and starts PetDetailActivity with that pet's pid as the "pid" extra, using the fragment's own
 * startActivity.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

/**
 * Opens the detail screen for the tapped pet.
 */
public class DonateItemClickListener implements AdapterView.OnItemClickListener {

    public final DonateFragment fragment;

    public DonateItemClickListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes fragment.pets, so the list must match the adapter contents.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //跳转到宝贝介绍
        fragment.startActivity(new Intent(fragment.context, PetDetailActivity.class).putExtra("pid", fragment.pets.get(position).getPid()));
    }
}
