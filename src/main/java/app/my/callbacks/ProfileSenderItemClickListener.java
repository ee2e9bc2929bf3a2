/*
 * Opens the detail screen of the pet behind a tapped row in the sender profile list, passing the
 * pet's pid.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.ProfileSenderActivity;
import com.dravodor.mobile.bean.PetInfo;

import app.util.Navigator;

public class ProfileSenderItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfileSenderActivity activity;
    public ProfileSenderItemClickListener(ProfileSenderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes pets directly with no offset, so the list must stay in the adapter's
        // order.
        PetInfo info = activity.pets.get(position);
        Navigator.openPetDetail(activity.context,info.getPid());
    }
}
