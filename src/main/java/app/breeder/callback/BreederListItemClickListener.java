/*
 * Opens BreederProfileOldActivity for the tapped row and passes that breeder's bid as the "bid"
 * extra.
 */
package app.breeder.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.BreederListActivity;
import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;

public class BreederListItemClickListener implements AdapterView.OnItemClickListener {
    public final BreederListActivity activity;

    public BreederListItemClickListener(BreederListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View view, int position, long id) {
        // Position is used directly as an index into breederList, so the list view's rows must
        // match that list one to one, with no header rows in front.
        activity.startActivity(new Intent(activity.context, BreederProfileOldActivity.class).putExtra("bid", activity.breederList.get(position).getBid()));
    }
}
