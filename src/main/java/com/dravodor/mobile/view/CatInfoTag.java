package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.ServiceCat;

public class CatInfoTag extends LinearLayout {

    public View rootView;

    public TextView speciesText;

    public TextView ageText;

    public TextView genderText;

    public TextView fromText;

    public TextView levelText;

    public CatInfoTag(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_info_tag, this);
        speciesText = (TextView) rootView.findViewById(R.id.tv_species);
        ageText = (TextView) rootView.findViewById(R.id.tv_age);
        genderText = (TextView) rootView.findViewById(R.id.tv_gender);
        fromText = (TextView) rootView.findViewById(R.id.tv_from);
        levelText = (TextView) rootView.findViewById(R.id.tv_level);

    }

    public CatInfoTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CatInfoTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setData(PetInfo petInfo) {
        speciesText.setText(petInfo.getSpecies_name());
        ageText.setText(petInfo.getAge_desc());
        if (petInfo.getGender() == 1) {
            genderText.setText("公");
        } else {
            genderText.setText("母");
        }
        if (petInfo.getType() == 1) {
            fromText.setVisibility(VISIBLE);
            levelText.setVisibility(GONE);
            fromText.setText(petInfo.getAdopt_source());
        } else {
            fromText.setVisibility(GONE);
            levelText.setVisibility(VISIBLE);
            levelText.setText(petInfo.getPet_level());
        }
    }

    public void setData(PetbuyInfo petbuyInfo) {
        speciesText.setText(petbuyInfo.getSpecies_name());
        ageText.setText(petbuyInfo.getAge_desc());
        if (petbuyInfo.getGender() == 1) {
            genderText.setText("公");
        } else {
            genderText.setText("母");
        }
        fromText.setVisibility(GONE);
        levelText.setVisibility(GONE);
    }

    public void setData(PetParent parent) {
        speciesText.setText(parent.getSpecies_name());
        ageText.setText(parent.getAge_desc());
        if (parent.getGender() == 1) {
            genderText.setText("公");
        } else {
            genderText.setText("母");
        }
        fromText.setVisibility(GONE);
        levelText.setVisibility(GONE);
    }

    public void setData(ServiceCat serviceCat) {
        speciesText.setText(serviceCat.getSpecies_name());
        ageText.setText(serviceCat.getAge());
        if (serviceCat.getGender() == 1) {
            genderText.setText("公");
        } else {
            genderText.setText("母");
        }
        fromText.setText(serviceCat.getShop_name());
    }

}
