package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.ui.dialog.EditTextDialog;

// 批次编辑页面编辑数量回调
public class BatchEditCountCallback implements EditTextDialog.EditListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditCountCallback(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Writes the submitted text into the count field as is, with no number check.
	 */
	@Override
	public void onSubmit(String count) {
		// 数量
		activity.countView.setText(count);
	}
	
	/**
	 * Nothing to do on confirm; the text is handled in onSubmit.
	 */
	@Override
	public void onOk() {}
	
}
