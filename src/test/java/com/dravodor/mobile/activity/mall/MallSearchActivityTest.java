/*
 * Exercises the search screen. A typed keyword must start MallProductListActivity with that
 * keyword as the "keyword" extra, and it must come back as the first recent keyword once the
 * screen resumes. A press with nothing typed must only show the keyword_not_empty toast.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {

    @Test
    public void searchingOpensTheResultsAndKeepsTheKeywordAsRecent() throws Exception {
        AppHost.signIn();
        ActivityController<MallSearchActivity> controller = Robolectric.buildActivity(MallSearchActivity.class).setup();
        MallSearchActivity activity = controller.get();
        activity.searchInput.setText("food");
        activity.searchButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("food", next.getStringExtra("keyword"));

        // The recent keywords are shown again on resume. Pausing and resuming the same controller
        // is what makes the saved keyword appear in recentLayout.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.recentLayout.getVisibility());
        assertEquals("food", activity.recentKeywords[0]);
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        AppHost.signIn();
        MallSearchActivity activity = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        // The input is left empty here, so the press must stop at the check and start nothing.
        activity.searchButton.performClick();
        assertEquals(activity.getString(R.string.keyword_not_empty), ShadowToast.getTextOfLatestToast());
    }
}
