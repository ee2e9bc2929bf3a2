/*
 * Button listener for the batch edit screen's dialogs whose click does nothing, so only the
 * dialog's own button handling takes place.
 */
package app.breeder.batch.ui;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

// 批次编辑页面对话框按钮回调，不做处理
public class BatchEditDialogCancelListener implements DialogInterface.OnClickListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditDialogCancelListener(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {}
	
}
