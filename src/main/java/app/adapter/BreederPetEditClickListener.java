/*
 * Click handler for a pet row's edit button. It looks up the pet at the stored position in the
 * adapter's list and starts BreederPetbuyEditActivity with that pet's pid as the "pid" extra.
 * Because the position is fixed when the row is bound, the list must keep the same order until the
 * click.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;
import com.dravodor.mobile.bean.PetInfo;

public class BreederPetEditClickListener implements View.OnClickListener{
    public final BreederPetAdapter adapter;
    public final int position;

    public BreederPetEditClickListener(BreederPetAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        BreederPetAdapter.getContext(adapter).startActivity(new Intent(BreederPetAdapter.getContext(adapter), BreederPetbuyEditActivity.class).putExtra("pid", ((PetInfo) BreederPetAdapter.getPets(adapter).get(position)).getPid()));
    }
}
