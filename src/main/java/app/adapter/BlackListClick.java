/*
 * Opens the profile screen for a clicked blacklist row and passes that row's b_uid as the "p_uid"
 * extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.my.ProfileActivity;

public class BlackListClick implements View.OnClickListener {
    private final BlackListAdapter adapter;
    private final int position;

    public BlackListClick(BlackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent i = new Intent(BlackListAdapter.contextOf(adapter), ProfileActivity.class);
        // The list is read through the adapter's static accessor when the click happens, at the
        // index captured when the listener was built.
        i.putExtra("p_uid", BlackListAdapter.blackListOf(adapter).get(position).getB_uid());
        BlackListAdapter.contextOf(adapter).startActivity(i);
    }
}
