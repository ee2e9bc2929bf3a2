/*
 * Routes a tap on a breeder pet row by that pet's getIs_sell() value. A value of 0 opens
 * BreederPetMainActivity with the pet's pid as the "pid" extra; any other value opens the general
 * pet detail through Navigator.
 */
package app.lanradex.breeder.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;
import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

import app.util.Navigator;

public class BreederPetItemClickListener implements AdapterView.OnItemClickListener {
    public final BreederPetListActivity activity;

    public BreederPetItemClickListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes petList directly, so the list must match the adapter's row order. Any
        // non-zero value, not just 1, takes the Navigator branch.
        if (activity.petList.get(position).getIs_sell() == 0) {
            activity.startActivity(new Intent(activity.context, BreederPetMainActivity.class).putExtra("pid", activity.petList.get(position).getPid()));
        } else {
            Navigator.openPetDetail(activity.context, activity.petList.get(position).getPid());
        }
    }
}
