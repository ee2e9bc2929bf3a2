/*
 * Checks that a sender can read an adopter's application form. The adopter saves the form first; a
 * second sign-in then changes the session, and the form is opened by adopter_uid.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptSendFormActivityTest {

    @Test
    public void theSenderReadsTheAdoptersApplicationForm() throws Exception {
        UserInfo adopter = AppHost.signIn();
        AppHost.post("adoption/applyFormUpdate", adopter, "info_name", "Han Meimei", "info_weixin", "wx-han");
        // Signing in again replaces the session, so the form is read through the adopter_uid extra
        // rather than as the signed-in user's own form.
        AppHost.signIn();
        AdoptSendFormActivity activity = Robolectric.buildActivity(AdoptSendFormActivity.class,
                new Intent().putExtra("adopter_uid", adopter.getUid())).setup().get();
        // Row 11 holds the info_weixin value. Waiting until it is non-empty marks when the loaded
        // form has been bound.
        AppHost.waitFor(() -> !activity.formItems.get(11).getAnswer().isEmpty());
        assertEquals("wx-han", activity.formItems.get(11).getAnswer());
    }
}
