/*
 * Handles picks from the detail screen's menu, which arrive as string tags. Only the delete tag
 * acts: it opens a confirmation whose listener sends the delete request.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.callback.ResultCallback;
import app.ui.dialog.ConfirmDialog;

/**
 * 菜单点击监听
 */
public class ConsultDetailMenuListener implements ResultCallback {
    public final ConsultDetailActivity activity;


    public ConsultDetailMenuListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object id) {
        // The result is cast to String, so any other type passed in throws ClassCastException.
        String tag = (String) id;
        if (tag.equals("delete")) {
            ConfirmDialog dialog = new ConfirmDialog(activity.context, new ConsultDetailDeleteConfirmListener(this));
            dialog.setTitleText("确定删除此咨询？", 0);
            dialog.show();
        }
    }
}
