/*
 * Full-width popup listing a given set of pets with a count line and a close button. Row taps go
 * to PetItemClickListener, which opens the pet's detail using the same pets list the adapter
 * shows.
 */
package app.consult.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import app.adapter.PetInfoAdapter;

import java.util.List;

public class PetListPopup extends PopupWindow implements View.OnClickListener {
    public ListView listView;
    public PetInfoAdapter adapter;
    public TextView countText;
    /**
     * Shared with the adapter and the item listener; it must not be null, because bindViews reads
     * its size.
     */
    public List<PetInfo> pets;
    public Context context;
    public PetListPopup(Context context, List<PetInfo> pets) {
        super(context);
        this.context = context;
        this.pets = pets;
        LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
        View rootView = mLayoutInflater.inflate(R.layout.popup_pet_live, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews(rootView);
    }

    /**
     * The count is written once here from pets.size(), so later changes to the list do not update
     * it.
     */
    private void bindViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listview);
        countText = (TextView) rootView.findViewById(R.id.tv_num);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        adapter = new PetInfoAdapter(context, pets);
        listView.setAdapter(adapter);
        countText.setText("\u5171 "+ pets.size() +" \u53ea\u732b\u54aa");
        listView.setOnItemClickListener(new PetItemClickListener(this));
    }


    /**
     * Only the close icon is wired to this listener, and it dismisses the popup.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
