/*
 * Opens the pet purchase selection screen when the add button is tapped; tapping an item there
 * opens note creation for a feedback note.
 */
package app.breeder.feedback.ui;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;
import com.dravodor.mobile.activity.breeder.feedback.BreederPetbuySelectActivity;

// 创建回调
public class FeedbackAddClickListener implements View.OnClickListener {

	public final BreederFeedbackIndexActivity activity;
	
	public FeedbackAddClickListener(BreederFeedbackIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// 创建
		activity.startActivity(new Intent(activity.context, BreederPetbuySelectActivity.class));
	}
	
}
