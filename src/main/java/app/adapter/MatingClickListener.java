/*
 * Click handler for a mating row's avatar. On click it takes the entry at the captured position
 * from its MatingInfoAdapter, casting it because the accessor returns a raw List, and opens that
 * user's profile by uid.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MatingInfo;

import app.util.Navigator;

public class MatingClickListener implements View.OnClickListener {
    public final MatingInfoAdapter owner;
    public final int position;

    public MatingClickListener(MatingInfoAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProfile(MatingInfoAdapter.getContext(owner), ((MatingInfo) MatingInfoAdapter.getMatings(owner).get(position)).getUid());
    }
}
