/*
 * Handles taps in the mall's brand list. Each tap reads the brand at that position from the
 * fragment's brands list. Type 1 opens the recipe guide, and any other type opens the product
 * detail for the brand's pid through Navigator.
 */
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

    public final MallFragment fragment;

    public MallBrandClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.brands directly, so the list shown must stay in the
        // same order as brands.
        if(fragment.brands.get(position).getType() == 1)
            fragment.startActivity(new Intent(fragment.context, PetRecipeGuideActivity.class));
        else
            Navigator.openProductDetail(fragment.context, fragment.brands.get(position).getPid());
    }
}
