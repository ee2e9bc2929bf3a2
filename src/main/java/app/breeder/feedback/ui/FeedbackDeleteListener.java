/*
 * After the adapter reports a deleted note, removes it from the shown list and redraws; position
 * must index activity.notes as the adapter saw it.
 */
package app.breeder.feedback.ui;

import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;

import app.adapter.NoteFeedbackAdapter;

// 删除回调
public class FeedbackDeleteListener implements NoteFeedbackAdapter.NoteDeleteListener {

	public final BreederFeedbackIndexActivity activity;
	
	public FeedbackDeleteListener(BreederFeedbackIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFeedbackDelete(int position) {
		activity.notes.remove(position);
		activity.adapter.notifyDataSetChanged();
	}
	
}
