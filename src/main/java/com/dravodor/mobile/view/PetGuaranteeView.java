/*
 * Shows four service-pledge tabs that share one text area. A tap on a tab goes to a
 * PetGuaranteeClick built with this view and the tab's index, and selectItem shows that tab's
 * indicator and text. setData loads the pledge texts for a pet from AppCatalogs and selects the
 * first tab. Tab rows, indicator images and texts are matched by index, so all three lists must
 * stay in the same order.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.ui.listener.PetGuaranteeClick;
import app.util.AppCatalogs;

import java.util.ArrayList;
import java.util.List;

public class PetGuaranteeView extends LinearLayout {

    public List<LinearLayout> llItems;
    public List<ImageView> ivItems;

    public TextView tvContent;
    public TextView tvCalculate;

    public List<String> contents;

    public View rootView;

    public interface OnCalculateListener {
        public void onCalculate();
    }

    public PetGuaranteeView(Context context) {
        super(context);
        // The lists are created before initView because initView fills llItems and ivItems;
        // contents stays empty until setData.
        llItems = new ArrayList<>();
        ivItems = new ArrayList<>();
        contents = new ArrayList<>();
        initView(context);
    }

    public PetGuaranteeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        llItems = new ArrayList<>();
        ivItems = new ArrayList<>();
        contents = new ArrayList<>();
        initView(context);
    }

    public PetGuaranteeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        llItems = new ArrayList<>();
        ivItems = new ArrayList<>();
        contents = new ArrayList<>();
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_pet_guarantee, this);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvCalculate = (TextView) rootView.findViewById(R.id.tv_calculate);
        // Calling findViewById on this view works the same as on rootView, because inflating with
        // this as the parent returns this view.
        llItems.add((LinearLayout) findViewById(R.id.ll_health));
        llItems.add((LinearLayout) findViewById(R.id.ll_pure));
        llItems.add((LinearLayout) findViewById(R.id.ll_aftersell));
        llItems.add((LinearLayout) findViewById(R.id.ll_price));
        ivItems.add((ImageView) findViewById(R.id.le_health));
        ivItems.add((ImageView) findViewById(R.id.le_pure));
        ivItems.add((ImageView) findViewById(R.id.le_aftersell));
        ivItems.add((ImageView) findViewById(R.id.le_price));
        for (int i = 0; i < llItems.size(); i++) {
            llItems.get(i).setOnClickListener(new PetGuaranteeClick(this, i));
        }
        tvCalculate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCalculate.getPaint().setAntiAlias(true);
    }

    /**
     * Static route into the private showItem, for click handlers.
     */
    public static void selectItem(PetGuaranteeView guaranteeView, int index) {
        guaranteeView.showItem(index);
    }

    /**
     * Loops over llItems but indexes ivItems, so both lists need the same four entries.
     * contents.get(index) throws if setData has not yet supplied an entry at that index.
     */
    private void showItem(int index) {
        for (int i = 0; i < llItems.size(); i++) {
            if (i == index) {
                ivItems.get(i).setVisibility(View.VISIBLE);
            } else {
                ivItems.get(i).setVisibility(View.GONE);
            }
        }
        tvContent.setText(contents.get(index));
    }

    /**
     * Replaces contents with the catalog list for this pet, then selects tab 0, which requires
     * that list to be non-empty.
     */
    public void setData(String petName, String description) {
        contents = AppCatalogs.getServicePledges(petName, description);
        showItem(0);
    }
}
