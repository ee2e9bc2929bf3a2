/*
 * On tap, opens a web page that explains cat handover methods, through Navigator and with the
 * context given at construction; it holds no dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.Navigator;

public class PetTakeTypeHelpListener implements View.OnClickListener {
    public final Context context;

    public PetTakeTypeHelpListener(Context context) {
        this.context = context;
    }

    public void onClick(View v) {
        Navigator.openWebPage(this.context, "猫咪交接方式说明", "http://www.appsite.example/index.php/Index/mobile/petpubTakeType");
    }
}
