/*
 * Opens the district chooser for the tapped province and waits for its result under REQUEST_CITY.
 */
package app.activity.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.activity.my.ChooseDistrictActivity;

public class CityDistrictClickListener implements AdapterView.OnItemClickListener {

    private final CityChooseActivity activity;

    public CityDistrictClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The extras pass the province id as parent_id and is_city as true. Position indexes
        // provinceList directly, so the adapter must show that list in the same order.
        activity.startActivityForResult(new Intent(activity.context, ChooseDistrictActivity.class)
                .putExtra("parent_id", activity.provinceList.get(position).getId())
                .putExtra("is_city", true), CityChooseActivity.REQUEST_CITY);
    }
}
