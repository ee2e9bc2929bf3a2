/*
 * Opens FensavelParentProfileActivity for a tapped parent row, passing that row's pid as the pid
 * extra.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelParentListActivity;
import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;

/**
 * @desc 家长推荐项点击事件
 */
public class ParentItemClickListener implements AdapterView.OnItemClickListener {

	public final FensavelParentListActivity activity;

	public ParentItemClickListener(FensavelParentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes activity.parents directly, so the list view must show exactly
		// that list with no header rows offsetting positions.
		activity.startActivity(new Intent(activity.context, FensavelParentProfileActivity.class)
				.putExtra("pid", activity.parents.get(position).getPid()));
	}

}
