/*
 * Supplies the flow layout with one TextView per tag string, each inflated from item_user_tag and
 * labelled with that string.
 */
package app.my.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.my.ProfileActivity;

public class ProfileTagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
    public final ProfileActivity activity;
    public final LayoutInflater inflater;

    public ProfileTagAdapter(ProfileActivity profileActivity, String[] strArr, LayoutInflater layoutInflater) {
        super(strArr);
        this.activity = profileActivity;
        this.inflater = layoutInflater;
    }

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout flowLayout, int i, String str) {
        // The tag layout is passed as the parent with attach set to false, so the view gets that
        // parent's layout params but is added by the flow layout. The layout's root must be a
        // TextView, or the cast fails.
        TextView textView = (TextView) this.inflater.inflate(R.layout.item_user_tag, this.activity.tagLayout, false);
        textView.setText(str);
        return textView;
    }
}
