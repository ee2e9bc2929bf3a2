/*
 * Opens the content page identified by the mark page_adopt_deposit, with a fixed title string,
 * through the context stored at construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.Navigator;

public class DepositInfoClick implements View.OnClickListener {

    public final Context context;

    public DepositInfoClick(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Navigator.openPageDetailByMark(context, "page_adopt_deposit", "押金反馈机制");
    }
}
