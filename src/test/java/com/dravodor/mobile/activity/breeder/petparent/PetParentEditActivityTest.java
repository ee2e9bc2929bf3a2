/*
 * Checks that PetParentEditActivity refuses incomplete parents and stays open. With nothing
 * filled, the cover toast is shown, so the cover is checked before general completeness. With
 * cover, gender and birthday set but no species, the incomplete-form toast is shown instead.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetParentEditActivityTest {

    @Test
    public void aNewParentWithoutCoverIsRefused() throws Exception {
        AppHost.signIn();
        PetParentEditActivity activity = Robolectric.buildActivity(PetParentEditActivity.class).setup().get();
        activity.submitButton.performClick();
        assertEquals("请上传猫咪封面图", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aParentWithoutSpeciesIsRefused() throws Exception {
        AppHost.signIn();
        PetParentEditActivity activity = Robolectric.buildActivity(PetParentEditActivity.class).setup().get();
        // The cover URL is set directly instead of through the picker, so only the species is left
        // missing.
        activity.coverUrl = "c.png";
        activity.genderText.setText("公猫");
        activity.birthText.setText("2020-10-30");
        activity.submitButton.performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
    }
}
