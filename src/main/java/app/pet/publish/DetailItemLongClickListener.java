/*
 * Opens a node menu when a detail list item is long-pressed and passes the pressed position to
 * DetailItemMenuListener, so the chosen action targets that node.
 */
package app.pet.publish;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.ui.dialog.NodeChooseDialog;

public class DetailItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final PetPubDetailActivity activity;

    public DetailItemLongClickListener(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l) {
        NodeChooseDialog dlg = new NodeChooseDialog(
                this.activity.context, new DetailItemMenuListener(this, index));
        // showDeleteOption is called before show, so the option is in place when the dialog
        // appears.
        dlg.showDeleteOption();
        dlg.show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
