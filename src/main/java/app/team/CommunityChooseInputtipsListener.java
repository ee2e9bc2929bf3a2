/*
 * Receives address suggestions from the AMap Inputtips search and copies them into the activity's
 * tip list, which the result adapter then shows. CommunityChooseTextWatcher starts each search
 * with this listener.
 */
package app.team;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.dravodor.mobile.activity.team.CommunityChooseActivity;

import app.util.UiUtil;

import java.util.List;

public class CommunityChooseInputtipsListener implements Inputtips.InputtipsListener {

    public final CommunityChooseActivity activity;

    public CommunityChooseInputtipsListener(CommunityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int errorCode) {
        // Only errorCode 1000 refills the list; any other code leaves the previous tips on screen
        // and toasts the raw code.
        if (errorCode == 1000) {
            // The list is cleared first so that it is replaced rather than appended to, and it
            // then holds only the tips of the answer just received.
            CommunityChooseActivity.getTips(activity).clear();
            for (int i = 0; i < list.size(); i++) {
                CommunityChooseActivity.getTips(activity).add(list.get(i));
            }
            CommunityChooseActivity.getResultAdapter(activity)
                    .setTips(CommunityChooseActivity.getTips(activity));
            CommunityChooseActivity.getResultAdapter(activity).notifyDataSetChanged();
        } else {
            UiUtil.showToast(activity.context, "erroCode " + errorCode);
        }
    }
}
