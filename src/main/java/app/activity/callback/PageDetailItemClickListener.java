/*
 * Tapping any item in the detail list reloads the whole page; the tapped position and id are
 * ignored.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.common.PageDetailActivity;

public class PageDetailItemClickListener implements AdapterView.OnItemClickListener {

    private final PageDetailActivity activity;

    public PageDetailItemClickListener(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PageDetailActivity.reloadPage(activity);
    }
}
