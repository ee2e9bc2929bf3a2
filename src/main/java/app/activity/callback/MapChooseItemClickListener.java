/*
 * Handles a tap on an input-tip suggestion in MapChooseActivity by passing the matching Tip to
 * callApplyTip.
 */
package app.activity.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;
import com.dravodor.mobile.activity.common.MapChooseActivity;

public class MapChooseItemClickListener implements AdapterView.OnItemClickListener {
    public final MapChooseActivity activity;

    public MapChooseItemClickListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Log.i("MY", "setOnItemClickListener");
        // The null and size checks ignore taps outside the current tip list. For example, tapping
        // position 5 when only 3 tips are loaded does nothing.
        if (MapChooseActivity.getTipList(activity) != null && MapChooseActivity.getTipList(activity).size() > position) {
            Tip tip = MapChooseActivity.getTipList(activity).get(position);
            MapChooseActivity.callApplyTip(activity, tip);
        }
    }
}
