package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.ui.dialog.EditTextDialog;

// 批次编辑页面编辑回调
public class BatchEditDescriptionCallback implements EditTextDialog.EditListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditDescriptionCallback(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Despite the class name, the submitted text goes into the description field.
	 */
	@Override
	public void onSubmit(String price) {
		activity.descriptionView.setText(price);
	}
	
	@Override
	public void onOk() {}
	
}
