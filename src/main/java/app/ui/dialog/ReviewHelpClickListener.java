/*
 * Click handler that opens an in-app web page titled with the second-review explanation text,
 * using the context supplied at construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.Navigator;

public class ReviewHelpClickListener implements View.OnClickListener {
  public final Context context;

  public ReviewHelpClickListener(Context context) {
    this.context = context;
  }

  @Override public void onClick(View v) {
    Navigator.openWebPage(context,"二次审核说明","http://www.appsite.example/index.php/Index/mobile/petpubCommuni");
  }
}
