/*
 * Item-click listener for the pet-parent select screen that returns the tapped entry's name and
 * pid to the caller and closes the screen.
 */
package app.breeder.petparent.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;

/**
 * 被选择事件处理接口
 */
public class PetItemClickListener implements AdapterView.OnItemClickListener {

    public final PetParentSelectActivity activity;

    public PetItemClickListener(PetParentSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes pets directly, so the list must be in adapter order.
        intent.putExtra("name", activity.pets.get(position).getName());
        intent.putExtra("pid", activity.pets.get(position).getPid());
        // RESULT_OK with name and pid extras is what the launching activity receives.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
