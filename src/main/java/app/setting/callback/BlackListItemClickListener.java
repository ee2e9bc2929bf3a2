/*
 * Opens the profile of the blocked user tapped in the block list, passing that entry's b_uid to
 * the navigator.
 */
package app.setting.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.setting.UserBlackListActivity;
import com.dravodor.mobile.bean.UserBlack;

import app.util.Navigator;

public class BlackListItemClickListener implements AdapterView.OnItemClickListener {
    public final UserBlackListActivity activity;

    public BlackListItemClickListener(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position is one ahead of the blacks index, so tapping position 1 reads
        // blacks.get(0).
        UserBlack userBlack = activity.blacks.get(i - 1);
        Navigator.openProfile(activity.context, userBlack.getB_uid());
    }
}
