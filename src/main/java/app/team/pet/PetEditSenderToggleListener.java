/*
 * Handles a choice in the status dialog. It writes the chosen status name to statusView and stores
 * a one-based status number, then shows both sender views only for status 1 and hides them
 * otherwise.
 */
package app.team.pet;

import android.content.DialogInterface;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetEditSenderToggleListener implements DialogInterface.OnClickListener {
    public final ComPetEditInfoActivity activity;

    public PetEditSenderToggleListener(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.statusView.setText(activity.statusNames[which]);
        // which is zero-based while status is one-based: choosing the first item (0) gives status
        // 1 and shows the sender views, and choosing the second (1) gives status 2 and hides them.
        activity.status = which + 1;
        if (activity.status == 1) {
            activity.findViewById(R.id.rl_sender).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.view_sender).setVisibility(View.VISIBLE);
        }
        else {
            activity.findViewById(R.id.rl_sender).setVisibility(View.GONE);
            activity.findViewById(R.id.view_sender).setVisibility(View.GONE);
        }
    }
}
