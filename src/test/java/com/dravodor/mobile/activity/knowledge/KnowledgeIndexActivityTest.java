/*
 * Checks that clicking the seeded category in KnowledgeIndexActivity's grid starts the next screen
 * with that category's id and name as the cate_id and cate_name extras.
 */
package com.dravodor.mobile.activity.knowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeIndexActivityTest {

    @Test
    public void aCategoryOpensItsArticles() throws Exception {
        KnowledgeData.load();
        KnowledgeIndexActivity activity = Robolectric.buildActivity(KnowledgeIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.categories.size() > 0);
        // The click uses the category's found position, not 0, because the loaded list may hold
        // other categories ahead of cid 81.
        activity.consultGrid.performItemClick(null, KnowledgeData.position(activity.categories), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(81, next.getIntExtra("cate_id", 0));
        assertEquals("Grooming", next.getStringExtra("cate_name"));
    }
}
