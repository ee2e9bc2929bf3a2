/*
 * Finishes city selection with the tapped entry, reading its city code and name from locationList
 * at the tapped position.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.CityChooseActivity;

public class CityHotItemClickListener implements AdapterView.OnItemClickListener {

    private final CityChooseActivity activity;

    public CityHotItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position must be a valid index into locationList, so the list shown must be backed by it
        // in the same order.
        CityChooseActivity.callFinishWithCity(activity, activity.locationList.get(position).getCity_code(),
                activity.locationList.get(position).getName());
    }
}
