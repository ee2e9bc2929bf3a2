package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.ui.dialog.EditTextDialog;

// 编辑回调
public class BatchEditSpeciesCallback implements EditTextDialog.EditListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditSpeciesCallback(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Despite the class name, the submitted text goes into the species field.
	 */
	@Override
	public void onSubmit(String remark) {
		activity.speciesView.setText(remark);
	}
	
	@Override
	public void onOk() {}
	
}
