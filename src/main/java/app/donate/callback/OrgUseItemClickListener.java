/*
 * Handles taps on usage list rows, but onItemClick has an empty body. A tap does nothing, and the
 * stored activity is never read.
 */
package app.donate.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateOrgUseActivity;

public class OrgUseItemClickListener implements AdapterView.OnItemClickListener{

    public final DonateOrgUseActivity activity;

    public OrgUseItemClickListener(DonateOrgUseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
