package app.breeder.list;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class PetbuyItemClickListener implements AdapterView.OnItemClickListener {

    public final PetbuyListFragment list;

    public PetbuyItemClickListener(PetbuyListFragment list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the fensavel purchase profile by the tapped row's pid; position must match items
        // order.
        Navigator.openFensavelPetbuyProfile(list.context, list.items.get(position).getPid());
    }
}
