/*
 * Handles taps inside a breeder row's pet grid by combining two indices. position, fixed when the
 * row was bound, picks the breeder in the outer list, and gridPosition picks the pet within that
 * breeder's pet list. For example, position 2 with gridPosition 0 opens the third breeder's first
 * pet through Navigator.openPetDetail.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetInfo;

public class BreederPetItemClickListener implements AdapterView.OnItemClickListener{
    public final BreederListAdapter adapter;
    public final int position;

    public BreederPetItemClickListener(BreederListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id){
        Navigator.openPetDetail(BreederListAdapter.getContext(adapter), ((BreederInfo) BreederListAdapter.getBreeders(adapter).get(position)).getPet_list().get(gridPosition).getPid());
    }
}
