/*
 * Lists forum topics for one category in a pull-to-refresh list, fetched in pages keyed by lastId
 * and cate_id. fetchTopics sends the request; ForumCallback moves the answer to
 * ForumTopicListUpdater on the UI thread, which appends to topics and advances lastId. Taps go to
 * the TopicSelectListener passed in through the constructor. The listeners, callbacks and updaters
 * share state by reading and writing this fragment's public fields.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.forum.ForumTopicListActivity;
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ForumTopicAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumTopicFragment extends Fragment {

    public Context activity;
    /**
     * 话题数据
     **/
    public List<ForumTopic> topics = new ArrayList<>();
    public PullToRefreshScrollView refreshView;

    /**
     * Paging cursor sent as last_id: 0 requests the first page, and after each non-empty page it
     * holds the weight of the last topic.
     */
    public int lastId = 0;
    /**
     * Category sent as cate_id; 0, the no-arg default, also makes the view load on creation.
     */
    public int cateId = 0;
    /**
     * Set only by loadIfNeeded, after its first fetch.
     */
    public boolean requested = false;
    public boolean created = false;
    public ExpandableHeightListView listView;
    public ForumTopicAdapter adapter;
    /**
     * May be null; the item click listener checks it before calling.
     */
    public ForumTopicListActivity.TopicSelectListener listener;

    @SuppressLint("ValidFragment")
    public ForumTopicFragment(int cateId, ForumTopicListActivity.TopicSelectListener listener) {
        this.cateId = cateId;
        this.listener = listener;
    }

    public ForumTopicFragment() {

    }

    /**
     * Static entry point that ForumRefreshListener uses to reach the private fetch.
     */
    public static void triggerFetch(ForumTopicFragment fragment) {
        fragment.fetchTopics();
    }

    private void fetchTopics() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", "" + lastId);
        params.put("cate_id", "" + cateId);
        new ApiClient(this.activity).postUrl(params, "http://www.mobile-api.example/API/index.php?r=forum/topicList",
                new ForumCallback(this));
    }

    /**
     * Fetches only after onCreate has run, and only on the first call.
     */
    public void loadIfNeeded() {
        if (!requested && created) {
            fetchTopics();
            requested = true;
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topic_list, container, false);
        initViews(view);
        // Category 0 loads as soon as its view exists; other categories wait for an outside
        // loadIfNeeded call.
        if (cateId == 0) {
            this.loadIfNeeded();
        }
        return view;
    }

    private void initViews(View view) {

        activity = this.getActivity();
        activity = this.getActivity();
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new ForumRefreshListener(this));
        this.adapter = new ForumTopicAdapter(activity, topics);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ForumItemClickListener(this));
    }

}
