/*
 * Passes a tapped topic's tid, cate_id and topic_name to the fragment's TopicSelectListener. Taps
 * do nothing when no listener was given, as with the no-argument constructor.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

public class ForumItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumTopicFragment fragment;

    public ForumItemClickListener(ForumTopicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(fragment.listener !=null) {
            fragment.listener.onTopicSelected(fragment.topics.get(position).getTid(), fragment.topics.get(position).getCate_id(), fragment.topics.get(position).getTopic_name());
        }
    }
}
