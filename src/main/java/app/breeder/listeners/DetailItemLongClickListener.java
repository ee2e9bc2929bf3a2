/*
 * On a long press of a detail row, opens a NodeChooseDialog with the delete and text options
 * enabled. The pressed position i is passed to DetailActionCallback along with this listener.
 */
package app.breeder.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.ui.dialog.NodeChooseDialog;

/**
 * 列表长按事件
 */
public class DetailItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BreederDetailListActivity activity;

    public DetailItemLongClickListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        NodeChooseDialog select = new NodeChooseDialog(activity.context, new DetailActionCallback(this, i));
        select.showDeleteOption();
        select.showFontOption();
        select.show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
