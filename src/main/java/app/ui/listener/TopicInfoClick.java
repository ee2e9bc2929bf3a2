/*
 * Opens the forum publish screen with the topic captured when this listener was created.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.view.TopicInfoView;

public class TopicInfoClick implements View.OnClickListener {

    public final TopicInfoView topicView;
    public final ForumTopic topic;

    public TopicInfoClick(TopicInfoView topicView, ForumTopic topic) {
        this.topicView = topicView;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        Intent topicIntent = new Intent(topicView.context, ForumPublishActivity.class);
        // The extras carry that topic's id and display name under the keys topic_id and
        // topic_name, and the intent starts from the topic view's context.
        topicIntent.putExtra("topic_id", topic.getTid());
        topicIntent.putExtra("topic_name", topic.getTopic_name());
        topicView.context.startActivity(topicIntent);
    }
}
