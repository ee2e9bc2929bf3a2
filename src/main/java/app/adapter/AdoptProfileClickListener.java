/*
 * Click handler that opens ProfileActivity for one row of a CommuniApplyAdapter, passing that
 * row's adopt_uid as the "p_uid" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.my.ProfileActivity;
import com.dravodor.mobile.bean.PetCommuniApply;

public class AdoptProfileClickListener implements View.OnClickListener {
    public final CommuniApplyAdapter adapter;
    public final int position;

    public AdoptProfileClickListener(CommuniApplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), ProfileActivity.class);
        // The row is looked up when the tap happens, not when the listener is built, so position
        // must still index the adapter's list at click time.
        intent.putExtra("p_uid", adapter.getItems().get(position).getAdopt_uid());
        adapter.getContext().startActivity(intent);
    }
}
