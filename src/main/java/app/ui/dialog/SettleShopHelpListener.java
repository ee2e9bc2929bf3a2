/*
 * On tap, opens through Navigator the help page for adoption-shop onboarding, found by the mark
 * "page_adopt_settle_shop", using the context given at construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.Navigator;

public class SettleShopHelpListener implements View.OnClickListener {
    public final Context context;

    public SettleShopHelpListener(Context context) {
        this.context = context;
    }

    public void onClick(View v) {
        Navigator.openPageDetailByMark(this.context, "page_adopt_settle_shop", "领养店入驻说明");
    }
}
