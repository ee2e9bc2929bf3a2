/*
 * Opens KnowledgeListActivity on category 81 and checks that its title comes from the cate_name
 * extra. Clicking the first article must start the detail screen with the kid and title extras,
 * the same ones KnowledgeDetailActivityTest builds by hand.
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
public class KnowledgeListActivityTest {

    @Test
    public void anArticleOpensItsDetail() throws Exception {
        KnowledgeData.load();
        KnowledgeListActivity activity = Robolectric.buildActivity(KnowledgeListActivity.class,
                new Intent().putExtra("cate_id", 81).putExtra("cate_name", "Grooming")).setup().get();
        AppHost.waitFor(() -> activity.knowledges.size() > 0);
        assertEquals("Grooming", activity.titleView.getText().toString());
        // Position 0 assumes article 811 is listed first in this category.
        activity.knowListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(811, next.getIntExtra("kid", 0));
        assertEquals("Brushing", next.getStringExtra("title"));
    }
}
