/*
 * Finishes city selection with the tapped entry, taking its city code and name from hotList at
 * that position.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.CityChooseActivity;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final CityChooseActivity activity;

    public CityItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list view must be backed by hotList in the same order, or a different city is
        // returned.
        CityChooseActivity.callFinishWithCity(activity, activity.hotList.get(position).getCity_code(),
                activity.hotList.get(position).getName());

    }
}
