/*
 * On a grid tap, opens the adopt description screen for the tapped intro category, passing its
 * name and a one-based tab number.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.view.PetIntroCateView;

import app.util.Navigator;

public class PetIntroCateClick implements AdapterView.OnItemClickListener {

    public final PetIntroCateView cateView;

    public final Context context;

    public PetIntroCateClick(PetIntroCateView cateView, Context context) {
        this.cateView = cateView;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions start at 0, so the first cell opens tab 1 and the third opens tab 3.
        Navigator.openAdoptDescTab(context, cateView.introCates.get(i).getName(), i + 1);
    }
}
