/*
 * Stores the chosen gender on the registration activity as a number and shows the matching label.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.callback.ResultCallback;

/**
 * 接收性别选择事件
 */
public class GenderSelectListener implements ResultCallback {
    public final RegInfoActivity activity;

    public GenderSelectListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        // Compares the result's toString with male. A match stores 1, and any other value stores
        // 2, including unexpected text. The result must be non-null.
        if (object.toString().equals("male")) {
            this.activity.gender = 1;
            this.activity.genderText.setText("男生");
        } else {
            this.activity.gender = 2;
            this.activity.genderText.setText("女生");
        }
    }
}
