/*
 * Opens the content page identified by the mark page_adopt_demand_extra, with a fixed title
 * string, using the stored context.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.Navigator;

public class ExtraDemandClick implements View.OnClickListener {

    public final Context context;

    public ExtraDemandClick(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Navigator.openPageDetailByMark(context, "page_adopt_demand_extra", "额外要求说明");
    }
}
