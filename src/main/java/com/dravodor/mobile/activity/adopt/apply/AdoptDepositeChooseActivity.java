/*
 * Offers two ways to cover the deposit for the pet in "pid". The money button opens the purchase
 * screen with deposit_type 0. The certificate button opens the certificate upload screen unless
 * is_deposit_only is 1, in which case it shows a description dialog instead. The certificate
 * button stays clickable in both modes, and only its background shows which mode applies.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import app.base.BaseActivity;
import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

/**
 * Screen that offers the applicant two options for the deposit step:
 * pay the cash deposit now (navigates to PetBuyProductActivity) or, when
 * isDepositOnly is 0, submit certificates instead
 * (AdoptCertificateActivity).
 */
public class AdoptDepositeChooseActivity extends BaseActivity implements View.OnClickListener
{
    public int petId;
    /**
     * 1 means only cash is accepted. A missing extra defaults to 0, which allows certificates.
     */
    public int isDepositOnly;

    public Context context;

    public TextView moneyButton;
    public TextView certificateButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_deposite_choose);
        initViews();
    }

    private void initViews()
    {
        context = this;
        petId = getIntent().getIntExtra("pid", 0);
        isDepositOnly = getIntent().getIntExtra("is_deposit_only", 0);
        moneyButton = (TextView) findViewById(R.id.btn_money);
        certificateButton = (TextView) findViewById(R.id.btn_certificate);

        moneyButton.setOnClickListener(this);
        certificateButton.setOnClickListener(this);
        certificateButton.setOnTouchListener(UiUtil.touchListener);
        moneyButton.setOnTouchListener(UiUtil.touchListener);

        if(isDepositOnly == 1){ // 只能交押金
            certificateButton.setBackgroundResource(R.drawable.btn_full_list_line);
        }else{ // 可用证件代替押金
            certificateButton.setBackgroundResource(R.drawable.btn_full_main);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.btn_money:
                // The pet id is forwarded so the purchase screen works on the same pet;
                // deposit_type is fixed at 0 on this path.
                startActivity(new Intent(context, PetBuyProductActivity.class).putExtra("pid", petId).putExtra("deposit_type", 0));
                break;
            case R.id.btn_certificate:
                if(isDepositOnly == 0){ // 可用证件代替押金
                    startActivity(new Intent(context, AdoptCertificateActivity.class).putExtra("pid", petId));
                }else{ // 只能交押金
                    // The dialog has an empty title, and its message comes from the
                    // adopt_deposit_only string resource.
                    OptionDialog.descriptionDialog(context, "", getResources().getString(R.string.adopt_deposit_only)).show();
                }
                break;
        }
    }
}
