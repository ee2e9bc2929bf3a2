/*
 * Turns a tapped pet purchase into the start of a feedback note by opening note creation for that
 * item, then closes the selection screen.
 */
package app.breeder.feedback.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.feedback.BreederPetbuySelectActivity;
import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

// 选择条目回调
public class PetbuyItemClickListener implements AdapterView.OnItemClickListener {

	public final BreederPetbuySelectActivity activity;
	
	public PetbuyItemClickListener(BreederPetbuySelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 意见箱创建
		activity.startActivity(new Intent(activity.context, BreederNoteCreateActivity.class).putExtra("node_id", activity.petbuys.get(position).getPid()).putExtra("type", 1));
		activity.finish();
	}
	
}
