package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;
import com.dravodor.mobile.activity.mall.recipe.PetRecipeGuideActivity;

/**
 * Opens a screen chosen by the clicked brand's type: type 1 goes to the recipe guide, every other
 * type to the product detail for that brand's pid.
 */
public class MallBrandClickListener implements AdapterView.OnItemClickListener {

    public final MallFragment listFragment;

    public MallBrandClickListener(MallFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes listFragment.brands directly, so the list shown must stay in the
        // same order as brands.
        if(listFragment.brands.get(position).getType() == 1)
            listFragment.startActivity(new Intent(listFragment.context, PetRecipeGuideActivity.class));
        else
            Navigator.openProductDetail(listFragment.context, listFragment.brands.get(position).getPid());
    }
}
