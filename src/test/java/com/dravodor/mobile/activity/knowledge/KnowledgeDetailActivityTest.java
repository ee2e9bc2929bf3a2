/*
 * Checks that KnowledgeDetailActivity, opened on article 811 with its title passed in the intent,
 * shows that title and loads the article's one text block.
 */
package com.dravodor.mobile.activity.knowledge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest {

    @Test
    public void anArticleShowsItsTitleAndText() throws Exception {
        KnowledgeData.load();
        KnowledgeDetailActivity activity = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                new Intent().putExtra("kid", 811).putExtra("title", "Brushing")).setup().get();
        // details is filled after setup returns, so the content check waits for at least one
        // block.
        AppHost.waitFor(() -> activity.details.size() > 0);
        assertEquals("Brushing", activity.titleView.getText().toString());
        assertEquals("Brush weekly", activity.details.get(0).getContent());
    }
}
