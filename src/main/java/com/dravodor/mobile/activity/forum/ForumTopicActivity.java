/*
 * Shows one forum topic as a header card above a paged list of its posts, and lets the user start
 * a new post in that topic. onCreate builds the views and starts a first load. loadPosts sends the
 * request and hands the reply to TopicLoadCallback. The static helpers refreshPosts and showTopic
 * let the outside refresh, click and callback classes reach the private loadPosts and bindTopic.
 * The posts list is given to ForumPostAdapter when it is built and is only ever cleared in place
 * here, never reassigned. Coming back from the publish screen with RESULT_OK reloads from the
 * first page.
 */
package com.dravodor.mobile.activity.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.adapter.ForumTopicAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.manager.ActivityUtils;
import app.forum.LikeUpdateListener;
import app.forum.TopicItemClickListener;
import app.forum.TopicLoadCallback;
import app.forum.TopicRefreshListener;
import app.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子列表
 */
public class ForumTopicActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * Paging cursor sent as last_updated_time. 0 asks for the first page, and every refresh puts
     * it back to 0. This class never sets it to anything else.
     */
    public int lastUpdatedTime = 0;
    public List<ForumPost> posts = new ArrayList<>();

    public TextView tvPageTitle;
    public PullToRefreshScrollView scrollWrap;
    public RelativeLayout headerWrap;
    public ExpandableHeightListView listviewInfo;
    public RelativeLayout wrapPublish;
    public ExpandableHeightListView listview;
    public ForumPostAdapter forumPostAdapter;

    /**
     * Read from the "topic_id" extra, and 0 when the extra is absent. It is sent with every
     * request and passed on to the publish screen.
     */
    public int topicId;
    /**
     * Stays null until it is set from outside this class. bindTopic does nothing while it is null,
     * and onClick reads its name.
     */
    public ForumTopic topic;

    public UserInfo userInfo;

    /**
     * Used as the request code by startActivityForResult in onClick, and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_TOPIC = 1001;

    /**
     * 供外部监听器调用加载帖子
     */
    public static void refreshPosts(ForumTopicActivity activity, boolean isRefresh) {
        // Static bridge to the private loadPosts. true restarts from the first page with an empty
        // list; false asks for the page after lastUpdatedTime and keeps the current rows.
        activity.loadPosts(isRefresh);
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {


        context = this;
        ActivityUtils.init(this);

        userInfo = YMApplication.getInstance().getUserInfo();

        topicId = getIntent().getIntExtra("topic_id", 0);
        tvPageTitle = (TextView) findViewById(R.id.tv_page_title);

        listviewInfo = (ExpandableHeightListView) findViewById(R.id.listview_info);
        headerWrap = (RelativeLayout) findViewById(R.id.header_wrap);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH turns on pull-from-top and pull-from-bottom, and both directions report to the same
        // TopicRefreshListener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new TopicRefreshListener(ForumTopicActivity.this));

        wrapPublish = (RelativeLayout) findViewById(R.id.wrap_publish);
        wrapPublish.setOnTouchListener(UiUtil.touchListener);
        wrapPublish.setOnClickListener(this);

        listview = (ExpandableHeightListView) findViewById(R.id.listview);
        listview.setExpanded(true);
        // The adapter must exist before the first loadPosts, because a refresh calls
        // notifyDataSetChanged on it. That is why onCreate runs initViews first.
        forumPostAdapter = new ForumPostAdapter(context, posts, false, new LikeUpdateListener(this));
        listview.setAdapter(forumPostAdapter);
        listview.setOnItemClickListener(new TopicItemClickListener(ForumTopicActivity.this));

    }

    private void bindTopic() {
        if (topic != null) {
            // Wraps the single topic in a one-element list so the list-based ForumTopicAdapter can
            // draw it as the header row.
            List<ForumTopic> topics = new ArrayList<>();
            topics.add(topic);

            ForumTopicAdapter topicAdapter = new ForumTopicAdapter(context, topics);
            topicAdapter.enableCompact();
            listviewInfo.setAdapter(topicAdapter);
            tvPageTitle.setText(topic.getTopic_name());

            //话题限制发布且用户类型为0时隐藏发布入口
            if (topic.getAuth_publish() == 1 && YMApplication.getInstance().getUserInfo().getUser_type() == 0) {
                wrapPublish.setVisibility(View.GONE);
            } else {
                wrapPublish.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of the publish screen, leaves the current
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TOPIC) {
                loadPosts(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wrap_publish) {
            Intent intent = new Intent(context, ForumPublishActivity.class);
            intent.putExtra("topic_id", topicId);
            // The topic must already be bound by the time the entry is tapped, because its name is
            // read here.
            intent.putExtra("topic_name", topic.getTopic_name());
            startActivityForResult(intent, REQUEST_TOPIC);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_topic);
        initViews();
        // The first load goes through the refresh path, so the cursor and the list start out
        // empty.
        loadPosts(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 供外部监听器调用绑定话题信息
     */
    public static void showTopic(ForumTopicActivity activity) {
        // Static bridge to the private bindTopic. It only has an effect once topic has been set.
        activity.bindTopic();
    }

    /**
     * 加载帖子
     *
     * @param isRefresh 是否刷新
     */
    private void loadPosts(boolean isRefresh) {
        // 是否重新刷新
        if (isRefresh) {
            lastUpdatedTime = 0;// 设置为第一页
            posts.clear();// 清空列表
            // Notifying at once clears the old rows from the screen before the network reply
            // arrives.
            forumPostAdapter.notifyDataSetChanged();
        }
        // 获取数据
        HashMap<String, String> paramsMap = new HashMap<>();
        ApiService client = new ApiClient(this);
        // The parameter map holds strings, so numbers are joined to "". A first-page request sends
        // "0" here.
        paramsMap.put("last_updated_time", lastUpdatedTime + "");
        paramsMap.put("topic_id", topicId + "");
        paramsMap.put("has_video", "1");
        // 进行post请求
        client.postUrl(paramsMap, "http://www.sample-app.example/API/index.php?r=forum/topic",
                new TopicLoadCallback(ForumTopicActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
