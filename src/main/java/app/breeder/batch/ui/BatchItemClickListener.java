/*
 * Returns the tapped batch to the screen that opened the selection list, then closes the list.
 */
package app.breeder.batch.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchSelectActivity;

// 选择批次回调
public class BatchItemClickListener implements AdapterView.OnItemClickListener {

	public final BreederBatchSelectActivity activity;
	
	public BatchItemClickListener(BreederBatchSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// 选择对象
		data.putExtra("batch_id", activity.batches.get(position).getBid());
		data.putExtra("species_name", activity.batches.get(position).getSpecies_name());
		data.putExtra("birthday", activity.batches.get(position).getBirthday());
		// 返回结果
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
	
}
