package com.dravodor.mobile.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopJoinActivityTest {

    static void apply(ShopJoinActivity activity, String text) {
        activity.findViewById(R.id.btn_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
    }

    @Test
    public void anApplicationIsSent() throws Exception {
        AppHost.signIn();
        ShopJoinActivity activity = Robolectric.buildActivity(ShopJoinActivity.class).setup().get();
        apply(activity, "Ann, wechat ann01");
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyApplicationIsRefused() throws Exception {
        AppHost.signIn();
        ShopJoinActivity activity = Robolectric.buildActivity(ShopJoinActivity.class).setup().get();
        apply(activity, "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
