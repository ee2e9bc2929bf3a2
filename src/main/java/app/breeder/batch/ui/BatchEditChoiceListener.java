/*
 * Applies a pick from the batch status choice dialog to the edit screen's status text and stored
 * status value.
 */
package app.breeder.batch.ui;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

// 批次编辑页面单项选择回调
public class BatchEditChoiceListener implements DialogInterface.OnClickListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditChoiceListener(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is an index into statusNames, so it must be in that array's range; the same index
		// is kept as batchStatus so the shown text and the value agree.
		activity.statusView.setText(activity.statusNames[which]);
		activity.batchStatus = which;
	}
	
}
