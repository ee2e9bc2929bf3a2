/*
 * Opens the pet publish basic-info screen from the send square when the view this listener is
 * attached to is clicked, with no server check first; the health-check route to the same screen
 * runs through ExamCheckSuccessTask.
 */
package app.adopt.sender.callback;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

public class SquareApplyClickListener implements View.OnClickListener {

	public final AdoptSendSquareActivity activity;

	public SquareApplyClickListener(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity._context, PetPubBasicActivity.class));
	}

}
