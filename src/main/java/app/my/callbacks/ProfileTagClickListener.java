/*
 * Shows the description of a tapped profile tag in an option dialog.
 */
package app.my.callbacks;

import android.view.View;

import com.dravodor.mobile.activity.my.ProfileActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ui.dialog.OptionDialog;

public class ProfileTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final ProfileActivity activity;

    public ProfileTagClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public boolean onTagClick(View view, int i, com.zhy.view.flowlayout.FlowLayout flowLayout) {
        // The tag position indexes marks, so marks must stay in the same order as the strings
        // given to the tag adapter. The dialog's last argument is an empty string.
        OptionDialog.descriptionDialog(this.activity.context, this.activity.marks.get(i).getDescription(), "").show();
        return false;
    }
}
