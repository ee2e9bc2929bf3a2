/*
 * Dismisses the option dialog, then starts ProtectApplyActivity from the stored context. Because
 * no new-task flag is added, the context should be an Activity for startActivity to succeed.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.protect.ProtectApplyActivity;

public class ProtectApplyClick implements View.OnClickListener {

    public final OptionDialog dialog;
    public final Context context;

    public ProtectApplyClick(OptionDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        context.startActivity(new Intent(context, ProtectApplyActivity.class));
    }
}
