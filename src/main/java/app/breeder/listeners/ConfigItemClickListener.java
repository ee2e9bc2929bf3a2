/*
 * Opens BreederDetailListActivity for the tapped config entry, passing its cid, description and
 * title as the extras config_id, description and title.
 */
package app.breeder.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.info.BreederConfigActivity;
import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 点击事件
 */
public class ConfigItemClickListener implements AdapterView.OnItemClickListener {

    public final BreederConfigActivity activity;

    public ConfigItemClickListener(BreederConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position i indexes activity.configs directly, so that list must stay in the same
        // order as the rows the adapter shows.
        activity.startActivity(new Intent(activity.context, BreederDetailListActivity.class)
                .putExtra("config_id", activity.configs.get(i).getCid())
                .putExtra("description", activity.configs.get(i).getDescription())
                .putExtra("title", activity.configs.get(i).getTitle()));
    }
}
