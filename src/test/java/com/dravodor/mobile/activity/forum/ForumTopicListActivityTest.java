/*
 * Drives ForumTopicListActivity in both modes chosen by the "is_publish" extra, using one seeded
 * topic with tid 52. pickTopic signs in, seeds the topic, builds the activity, waits for the first
 * fragment to load topics, then clicks topic 52's row. In publish mode the activity must finish
 * with the topic's id and name as its result; in browse mode it must start another screen carrying
 * the topic id.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.ForumTopic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.ForumTopicFragment;

@RunWith(RobolectricTestRunner.class)
public class ForumTopicListActivityTest {

    /**
     * Returns the clicked position and passes the built activity back through the one-slot array,
     * since a Java method has only one return value.
     */
    private int pickTopic(boolean isPublish, ForumTopicListActivity[] out) throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"topic\": [{\"tid\": 52, \"topic_name\": \"Hot 52\"}]}}");
        ForumTopicListActivity activity = Robolectric.buildActivity(ForumTopicListActivity.class,
                new Intent().putExtra("is_publish", isPublish)).setup().get();
        ForumTopicFragment page = activity.fragments.get(0);
        // The fragment's topics are filled after setup returns, so reading them sooner could find
        // an empty list.
        AppHost.waitFor(() -> page.topics.size() > 0);
        List<ForumTopic> topics = page.topics;
        // The seeded topic need not be first when other topics load with it, so its row is found
        // by tid; if it sits behind two others, i ends at 2.
        int i = 0;
        while (topics.get(i).getTid() != 52) i++;
        // The click goes to the found position, so which intent follows depends only on
        // is_publish.
        page.listView.performItemClick(null, i, 0);
        out[0] = activity;
        return i;
    }

    @Test
    public void pickingATopicForAPostReturnsIt() throws Exception {
        ForumTopicListActivity[] a = new ForumTopicListActivity[1];
        pickTopic(true, a);
        assertTrue(a[0].isFinishing());
        Intent result = shadowOf(a[0]).getResultIntent();
        assertEquals(52, result.getIntExtra("topic_id", 0));
        assertEquals("Hot 52", result.getStringExtra("topic_name"));
    }

    @Test
    public void browsingATopicOpensItsPosts() throws Exception {
        ForumTopicListActivity[] a = new ForumTopicListActivity[1];
        pickTopic(false, a);
        assertEquals(52, shadowOf(a[0]).getNextStartedActivity().getIntExtra("topic_id", 0));
    }
}
