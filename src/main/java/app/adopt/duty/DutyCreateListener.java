/*
 * Forwards the image grid's add and delete taps to the create activity's invokePickPhoto and
 * invokeRemovePhoto helpers.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import app.adapter.ImageGridAdapter;

public class DutyCreateListener implements ImageGridAdapter.OnImageActionListener {
    public final AdoptDutyCreateActivity activity;

    public DutyCreateListener(AdoptDutyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        AdoptDutyCreateActivity.invokePickPhoto(activity);
    }

    @Override
    public void onDeleteClick(int index) {
        // The index is passed on as given, with no range check here.
        AdoptDutyCreateActivity.invokeRemovePhoto(activity, index);
    }
}
