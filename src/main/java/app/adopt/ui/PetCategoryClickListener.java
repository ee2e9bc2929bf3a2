/*
 * Handles a tap on a category. It marks the category selected in cateAdapter, empties the pet
 * list, resets lastUpdatedTime to 0 and sets speciesId to that category's cid. All of this happens
 * before reload is called, so the reload sees the new species.
 */
package app.adopt.ui;

import android.view.View;
import android.widget.AdapterView;

public class PetCategoryClickListener implements AdapterView.OnItemClickListener {
    public final PetBuyIndexFragment fragment;

    public PetCategoryClickListener(PetBuyIndexFragment petBuyIndexFragment) {
        this.fragment = petBuyIndexFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.cateAdapter.setSelected(position);
        this.fragment.cateAdapter.notifyDataSetChanged();
        this.fragment.pets.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.lastUpdatedTime = 0;
        this.fragment.speciesId = this.fragment.cates.get(position).getCid();
        PetBuyIndexFragment.reload(this.fragment);
    }
}
