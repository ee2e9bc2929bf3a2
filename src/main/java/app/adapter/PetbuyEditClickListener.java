/*
 * Opens BreederPetbuyEditActivity for the pet at the captured position and passes its pid as the
 * "pid" extra. The element from PetBuyAdapter.getPets is cast to PetbuyInfo, so any other element
 * type there throws ClassCastException on tap.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;
import com.dravodor.mobile.bean.PetbuyInfo;

class PetbuyEditClickListener implements View.OnClickListener {
    private final PetBuyAdapter adapter;
    private final int position;

    PetbuyEditClickListener(PetBuyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = PetBuyAdapter.getContext(adapter);
        Intent intent = new Intent(PetBuyAdapter.getContext(adapter), BreederPetbuyEditActivity.class);
        intent.putExtra("pid", ((PetbuyInfo) PetBuyAdapter.getPets(adapter).get(position)).getPid());
        context.startActivity(intent);
    }
}
