/*
 * Lets a breeder edit a pet's floor price and sales note and send them to the server. onCreate
 * reads the pet id from the launching intent, wires the click handlers, then posts a load request,
 * handing this activity to its callback. Tapping a row opens an EditTextDialog whose callback also
 * receives this activity, and the submit button checks the inputs before posting an update form.
 * The public fields hold the state shared between these steps: the pet id, the loaded PetInfo, the
 * parent ids and the text views.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;

import app.base.BaseActivity;
import app.lanradex.breeder.callbacks.SellPriceInputCallback;
import app.lanradex.breeder.callbacks.SellSenderSayInputCallback;
import app.lanradex.breeder.callbacks.SellLoadCallback;
import app.lanradex.breeder.callbacks.SellSubmitCallback;
import app.api.ApiClient;
import app.format.PriceFormatter;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import java.util.HashMap;

public class BreederLanraDexActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_PRICE = 1001;
    public static final int REQUEST_SENDER_SAY = 1002;

    public Context context;
    public int petId;
    public PetInfo petInfo;
    public TextView submitButton;
    public TextView priceText;
    public TextView senderSayText;

    public int motherPid;
    public int fatherPid;
    public PetParent motherInfo;
    public PetParent fatherInfo;

    /**
     * Static entry that redraws the price and note views from the current petInfo, so petInfo must
     * already be set.
     */
    public static void refreshPriceView(BreederLanraDexActivity ctx) {
        ctx.bindFields();
    }

    private void submitPrice() {
        // An empty price blocks the request and shows a toast.
        if (priceText.getText().toString().equals("")) {
            UiUtil.showToast(context, "清填写底价");
            return;
        }

        // both parents or neither
        if (motherPid > 0 && fatherPid == 0 || motherPid == 0 && fatherPid > 0) {
            UiUtil.showToast(context, "猫咪爸爸妈妈需要填写完整，不能只填写一个");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        map.put("wholesale_price", priceText.getText().toString());
        map.put("adopt_sender_say", senderSayText.getText().toString());
        // Parent ids are sent only when the mother id is positive. With mother 7 and father 3 both
        // keys are added, while with both ids at 0 neither key is sent.
        if (motherPid > 0) {
            map.put("pet_mother_id", motherPid + "");
            map.put("pet_father_id", fatherPid + "");
        }

        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petUpdate",
                new SellSubmitCallback(this));
    }

    private void loadPetInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petInfoMain",
                new SellLoadCallback(this));
    }

    private void bindFields() {
        // The price is shown through PriceFormatter, so the field holds the formatted text and not
        // the raw value.
        priceText.setText(PriceFormatter.format(petInfo.getWholesale_price()));

        senderSayText.setText(petInfo.getAdopt_sender_say());
    }

    private void initViews() {
        // The activity itself is stored as the context used for API clients, toasts and dialogs.
        context = this;
        Intent intent = getIntent();
        // If the intent carries no "pid" extra, the id falls back to 0 and that 0 is still posted.
        petId = intent.getIntExtra("pid", 0);

        submitButton = (TextView) findViewById(R.id.btn_submit);
        priceText = (TextView) findViewById(R.id.tv_price);
        senderSayText = (TextView) findViewById(R.id.tv_sender_say);
        findViewById(R.id.rl_price).setOnClickListener(this);
        findViewById(R.id.rl_sender_say).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_pet_sell);

        initViews();
        // Runs after initViews because the request needs petId and context, which initViews sets.
        loadPetInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitPrice();
                break;
            case R.id.rl_price:
                EditTextDialog priceDialog = new EditTextDialog(context, new SellPriceInputCallback(this));
                priceDialog.setTitleText("猫咪底价", 0);
                // Limits the price dialog to numeric input.
                priceDialog.setNumericInput();
                priceDialog.show();
                break;
            case R.id.rl_sender_say:
                EditTextDialog sayDialog = new EditTextDialog(context, new SellSenderSayInputCallback(this));
                sayDialog.setInputLines(4);
                sayDialog.setTitleText("销售备注", 0);
                sayDialog.setInputHint("介绍一下这只猫咪的特点或者卖点，辅助萌宠站进行销售，可以为空");
                // Prefills the dialog with the note currently shown, so the user edits it instead
                // of retyping it.
                sayDialog.setInputText(senderSayText.getText().toString());
                sayDialog.show();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed only to the superclass, and the request codes are not checked here.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
