/*
 * Copies the picked room type into the type text field. which is the clicked item's index and must
 * lie within roomTypes.
 */
package app.foster;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

public class OptionSelectListener implements DialogInterface.OnClickListener {
    public final FosterCreateActivity activity;
    public OptionSelectListener(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onClick(DialogInterface dialog, int which){
        activity.typeText.setText(activity.roomTypes[which]);
    }
}
