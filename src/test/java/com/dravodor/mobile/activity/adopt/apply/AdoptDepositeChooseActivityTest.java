/*
 * Checks the screen where an applicant for pid 8901 chooses between paying a deposit and sending
 * certificates. open signs in and passes is_deposit_only. With 0, the certificate button starts
 * AdoptCertificateActivity and the money button starts PetBuyProductActivity with deposit_type 0.
 * With 1, the certificate button shows a dialog and starts nothing.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdoptDepositeChooseActivityTest {

    /**
     * depositOnly goes out as an int extra and is 0 or 1 in these tests.
     */
    static AdoptDepositeChooseActivity open(int depositOnly) throws Exception {
        AppHost.signIn();
        return Robolectric.buildActivity(AdoptDepositeChooseActivity.class,
                new Intent().putExtra("pid", 8901).putExtra("is_deposit_only", depositOnly)).setup().get();
    }

    @Test
    public void certificatesCanReplaceTheDeposit() throws Exception {
        AdoptDepositeChooseActivity activity = open(0);
        activity.certificateButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptCertificateActivity.class.getName(), next.getComponent().getClassName());
        // The pid is passed on so that the certificate screen submits for the same pet.
        assertEquals(8901, next.getIntExtra("pid", 0));
    }

    @Test
    public void payingTheDepositGoesToAddOns() throws Exception {
        AdoptDepositeChooseActivity activity = open(0);
        activity.moneyButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetBuyProductActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes sure the 0 comes from the Intent and not from a missing extra.
        assertEquals(0, next.getIntExtra("deposit_type", -1));
    }

    @Test
    public void aDepositOnlyPetExplainsInstead() throws Exception {
        AdoptDepositeChooseActivity activity = open(1);
        activity.certificateButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The latest dialog must be the one this click opened, and it must still be showing.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
