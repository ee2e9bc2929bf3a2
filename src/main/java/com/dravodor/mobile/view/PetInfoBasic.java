/*
 * Fills a basic pet info panel (species, birthday, gender, city, sterilization, id) from either a
 * PetInfo or a PetbuyInfo. Both setData overloads write the same six fields and differ only in how
 * the sterilization text is chosen.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetbuyInfo;

public class PetInfoBasic extends LinearLayout {
    public TextView tvSpecies;
    public TextView tvBirth;
    public TextView tvGender;
    public TextView tvCity;
    public TextView tvSterilize;
    public TextView tvId;

    public View rootView;

    public PetInfoBasic(Context context) {
        super(context);
        initView(context);
    }

    public PetInfoBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetInfoBasic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_info_basic, this);
        tvSpecies = (TextView) rootView.findViewById(R.id.tv_species);
        tvBirth = (TextView) rootView.findViewById(R.id.tv_birth);
        tvGender = (TextView) rootView.findViewById(R.id.tv_gender);
        tvCity = (TextView) rootView.findViewById(R.id.tv_city);
        tvSterilize = (TextView) rootView.findViewById(R.id.tv_sterialze);
        tvId = (TextView) rootView.findViewById(R.id.tv_id);
    }

    public void setData(PetInfo petInfo) {
        tvSpecies.setText(petInfo.getSpecies_name());
        tvBirth.setText(petInfo.getBirthday());
        // Gender 1 shows male; every other value, including 0, shows female.
        if (petInfo.getGender() == 1) {
            tvGender.setText("公");
        } else {
            tvGender.setText("母");
        }
        tvCity.setText(petInfo.getCity_name());
        // Only 1 counts as sterilized; any other value shows not sterilized.
        if (petInfo.getIs_sterilize() == 1) {
            tvSterilize.setText("已绝育");
        } else {
            tvSterilize.setText("未绝育");
        }
        // Concatenating with an empty string turns the numeric id into text. Passing an int
        // straight to setText would make it look the number up as a string resource id.
        tvId.setText("" + petInfo.getPid());
    }

    /**
     * Uses the same rules as the PetInfo overload for gender and id.
     */
    public void setData(PetbuyInfo petbuyInfo) {
        tvSpecies.setText(petbuyInfo.getSpecies_name());
        tvBirth.setText(petbuyInfo.getBirthday());
        if (petbuyInfo.getGender() == 1) {
            tvGender.setText("公");
        } else {
            tvGender.setText("母");
        }
        tvCity.setText(petbuyInfo.getCity_name());
        // No sterilization value is read from PetbuyInfo, so this overload always shows not
        // sterilized.
        tvSterilize.setText("未绝育");
        tvId.setText("" + petbuyInfo.getPid());
    }
}
