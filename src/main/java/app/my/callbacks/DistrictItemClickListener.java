/*
 * Handles a tap in the district picker. In city mode, a row with no city code tapped while
 * parentId is 0 becomes the parent and the list reloads; any other row ends the picker with that
 * row's name and city code. Outside city mode, each tap appends the row's name, stores its codes
 * and id as the new parent, and reloads the next level.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.ChooseDistrictActivity;

import app.util.StringUtil;

public class DistrictItemClickListener implements AdapterView.OnItemClickListener {

    public final ChooseDistrictActivity activity;

    public DistrictItemClickListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every lookup uses position - 1, so list row 1 maps to districts index 0.
        if (activity.isCity) {
            if (StringUtil.isEmpty(activity.districts.get(position - 1)
                    .getCity_code()) && activity.parentId == 0) {
                activity.parentId = activity.districts.get(position - 1).getId();
                ChooseDistrictActivity.reload(activity);
            } else {
                activity.districtName = activity.districts.get(position - 1).getName();
                activity.cityCode = activity.districts.get(position - 1).getCity_code();
                ChooseDistrictActivity.finishWithResult(activity);
            }
        } else {
            // Names build up with a trailing space; starting from an empty name, taps on A then B
            // give "A B ".
            activity.districtName += activity.districts.get(position - 1).getName() + " ";
            activity.districtCode = activity.districts.get(position - 1).getDistrict_code();
            activity.cityCode = activity.districts.get(position - 1).getCity_code();
            activity.parentId = activity.districts.get(position - 1).getId();
            ChooseDistrictActivity.reload(activity);
        }
    }
}
