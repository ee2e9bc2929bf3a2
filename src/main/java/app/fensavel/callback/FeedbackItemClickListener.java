/*
 * Click handler for feedback list rows that does nothing when a row is tapped, so taps cause no
 * navigation or state change.
 */
package app.fensavel.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelFeedbackListActivity;

/**
 * @desc 反馈列表项点击监听器，点击不做处理
 */
public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

	public final FensavelFeedbackListActivity activity;

	public FeedbackItemClickListener(FensavelFeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
