/*
 * Forwards a click on a recipe row to RecipeChooseAdapter.selectItem with the label at the
 * captured position, which toggles that label's selection.
 */
package app.adapter;

import android.view.View;

public class RecipeChooseListener implements View.OnClickListener {

    public final int position;
    public final RecipeChooseAdapter owner;

    public RecipeChooseListener(RecipeChooseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RecipeChooseAdapter.selectItem(owner, RecipeChooseAdapter.getItems(owner)[position]);
    }
}
