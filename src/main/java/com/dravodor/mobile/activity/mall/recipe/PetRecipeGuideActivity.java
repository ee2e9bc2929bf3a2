/*
 * Shows a guide screen whose single button opens the user's pet list for the recipe flow.
 */
package com.dravodor.mobile.activity.mall.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.base.BaseActivity;

public class PetRecipeGuideActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_recipe_guide);
        initViews();
    }

    private void initViews() {
        context = this;
        findViewById(R.id.btn_make).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_make:
                openPetList();
                break;
            default:
                break;
        }
    }

    /**
     * The is_from_recipe extra marks this pet list launch as part of the recipe flow. finish drops
     * this guide, so going back from the pet list skips it.
     */
    private void openPetList() {
        startActivity(new Intent(context, UserPetListActivity.class).putExtra("is_from_recipe", true));
        finish();
    }
}
