/*
 * Opens the profile screen of the tapped pet and passes its pid as the pid extra; the click
 * position is used directly as an index into the fragment's pets list.
 */
package app.community.pet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

public class PetItemClickListener implements AdapterView.OnItemClickListener {

    public final CommunityPetFragment fragment;

    public PetItemClickListener(CommunityPetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //跳转到宝贝介绍
        fragment.startActivity(new Intent(fragment.context, ComPetProfileActivity.class).putExtra("pid", fragment.pets.get(position).getPid()));
    }
}
