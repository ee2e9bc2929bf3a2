/*
 * Opens, through Navigator, the page identified by the mark page_sender_des with a fixed title
 * when the view this listener is attached to is clicked.
 */
package app.adopt.sender.callback;

import android.view.View;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.util.Navigator;

public class SquareDescClickListener implements View.OnClickListener {

	public final AdoptSendSquareActivity activity;

	public SquareDescClickListener(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Navigator.openPageDetailByMark(activity._context, "page_sender_des", "送养说明");
	}

}
