/*
 * Starts ComPetPhotoActivity with the pid of the community pet at a fixed row of a
 * CommunityPetManageAdapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;
import com.dravodor.mobile.bean.CommunityPet;

public class PetPhotoClickListener implements View.OnClickListener {
    public final CommunityPetManageAdapter adapter;
    public final int position;

    public PetPhotoClickListener(final CommunityPetManageAdapter adapter, final int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The element is cast at click time, so the item at that position must be a CommunityPet
        // or a ClassCastException follows.
        CommunityPetManageAdapter.getContext( adapter).startActivity(new Intent( CommunityPetManageAdapter.getContext( adapter), ComPetPhotoActivity.class)
                .putExtra("pid", ((CommunityPet) CommunityPetManageAdapter.getPets( adapter).get(position)).getPid()) );
    }
}
