/*
 * Checks the donation parcel form. The address stored on the backend is shown and can be copied,
 * then a project is picked from a list dialog, the sender name and tracking number are typed into
 * input dialogs, and the submission is read back from donate/productMy.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class DonateSubmitActivityTest {

    /**
     * Fills in and confirms the most recently shown dialog, so it must be called right after
     * clicking the row that opens an EditTextDialog.
     */
    private static void answer(String text) {
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText(text);
        dialog.okButton.performClick();
    }

    @Test
    public void aParcelIsRecordedForTheChosenProject() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("location/addressUpdate", user, "contact_name", "Li Lei", "contact_tel", "13900000000",
                "district_name", "Town", "address_detail", "9 Park Rd");
        DonateSubmitActivity activity = Robolectric.buildActivity(DonateSubmitActivity.class).setup().get();
        // The address loads asynchronously, so the test waits for it to appear before copying.
        AppHost.waitFor(() -> activity.addressView.getText().length() > 0);
        activity.copyView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text puts district and detail on the first line, then the contact name and
        // phone on the second.
        assertEquals("Town 9 Park Rd\nLi Lei 13900000000",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.rl_donate_to).performClick();
        // Item 1 of the project dialog becomes donate_to_id 2 in the stored parcel, as checked
        // below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        activity.findViewById(R.id.rl_mail_name).performClick();
        answer("Li Lei");
        activity.findViewById(R.id.rl_mail_id).performClick();
        answer("SF123456");
        activity.findViewById(R.id.btn_submit).performClick();
        // The activity finishing marks the submission as done, so the toast and the backend are
        // checked only afterwards.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("捐赠包裹信息提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject parcel = AppHost.post("donate/productMy", user).getJSONObject("data")
                .getJSONArray("product_list").getJSONObject(0);
        assertEquals(2, parcel.getInt("donate_to_id"));
        assertEquals("SF123456", parcel.getString("express_id"));
    }
}
