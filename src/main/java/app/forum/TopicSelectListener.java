/*
 * Handles a topic pick in the topic list. When isPublish is set, the topic id, category id and
 * name go back to the caller as a RESULT_OK result and the list finishes; otherwise the topic's
 * own screen opens with only the topic id.
 */
package app.forum;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.activity.forum.ForumTopicListActivity;

public class TopicSelectListener implements ForumTopicListActivity.TopicSelectListener {
    public final ForumTopicListActivity activity;

    public TopicSelectListener(ForumTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopicSelected(int id, int cateId, String name) {
        if (activity.isPublish) {
            Intent intent = new Intent();
            intent.putExtra("topic_id", id);
            intent.putExtra("cate_id", cateId);
            intent.putExtra("topic_name", name);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity.context, ForumTopicActivity.class).putExtra("topic_id", id));
        }
    }
}
