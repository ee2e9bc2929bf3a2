/*
 * Returns the tapped category to the activity that opened the type list. Its id and name go into
 * the result intent as type_id and type_name, and then the screen closes.
 */
package app.consult.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.consult.ConsultTypeActivity;

/**
 * 点击一个类别
 */
public class ConsultTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ConsultTypeActivity activity;

    public ConsultTypeItemClickListener(ConsultTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes typeList directly, so the list's adapter must show typeList in the same
        // order.
        intent.putExtra("type_id", activity.typeList.get(position).getId());
        intent.putExtra("type_name", activity.typeList.get(position).getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
