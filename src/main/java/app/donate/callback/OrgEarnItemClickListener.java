/*
 * Handles taps on earning list rows, but onItemClick has an empty body. A tap does nothing, and
 * the stored activity is never read.
 */
package app.donate.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateOrgEarnActivity;

public class OrgEarnItemClickListener implements AdapterView.OnItemClickListener{

    public final DonateOrgEarnActivity activity;

    public OrgEarnItemClickListener(DonateOrgEarnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
