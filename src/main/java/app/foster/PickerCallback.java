/*
 * Routes the image grid's two actions to the create screen: the add tile opens the photo picker,
 * and a delete tap removes the photo at that grid position.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.adapter.ImageGridAdapter;

public class PickerCallback implements ImageGridAdapter.OnImageActionListener {
    public final FosterCreateActivity activity;
    public PickerCallback(FosterCreateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAddClick(){
        FosterCreateActivity.launchPhotoPicker(activity);
    }
    @Override
    public void onDeleteClick(int position){
        FosterCreateActivity.removePhotoAt(activity, position);
    }
}
