/*
 * Shows the user's reward level, progress toward the next level and the reward point rules.
 * loadRules empties the rule list and asks the server for the rules, and UserLevelCallback
 * receives the reply. refreshViewsFor then draws rewardPoints, progress, pointNext,
 * levelDescription and userInfo, which must all be set beforehand. Pull-to-refresh reruns the same
 * load through loadRulesFor.
 */
package com.dravodor.mobile.activity.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.RewardPoint;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.RewardPointAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.member.UserLevelCallback;
import app.member.UserLevelScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLevelDesActivity extends BaseActivity {

    public Context context;
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView rewardList;
    /**
     * Given to rewardAdapter in initViews; loadRules clears it before every request.
     */
    public List<RewardPoint> rewardPoints = new ArrayList<RewardPoint>();
    public RewardPointAdapter rewardAdapter;

    public ProgressBar nextProgressBar;
    /**
     * progress, pointNext and levelDescription are only read in this class, so they must be set
     * before refreshViews runs.
     */
    public int progress;
    public int pointNext;
    public String levelDescription;
    public TextView pointNextText;
    public TextView levelNowText;
    public TextView levelNextText;
    public TextView levelDesText;
    public TextView myLevelText;
    public LinearLayout myLevelLayout;

    /**
     * Not assigned in this class. refreshViews reads it, so it must be set first or a
     * NullPointerException follows.
     */
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_level_des);

        initViews();
        loadRules();
    }

    public static void loadRulesFor(UserLevelDesActivity activity) {
        activity.loadRules();
    }

    private void loadRules() {
        // Clearing and notifying before the request removes stale rows while the new rules load.
        rewardPoints.clear();
        rewardAdapter.notifyDataSetChanged();
        // The request carries no parameters.
        HashMap<String, String> params = new HashMap<String, String>();

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://www.shop.example/API/index.php?r=rewardPoint/rule", new UserLevelCallback(this));
    }

    private void initViews() {
        context = this;
        rewardList = (ExpandableHeightListView) findViewById(R.id.lv_reward);
        rewardList.setExpanded(true);

        nextProgressBar = (ProgressBar) findViewById(R.id.pb_next);
        myLevelText = (TextView) findViewById(R.id.tv_my_level);
        myLevelLayout = (LinearLayout) findViewById(R.id.ll_my_level);
        levelDesText = (TextView) findViewById(R.id.tv_level_des);
        pointNextText = (TextView) findViewById(R.id.tv_point_next);
        levelNextText = (TextView) findViewById(R.id.tv_level_next);
        levelNowText = (TextView) findViewById(R.id.tv_level_now);

        rewardAdapter = new RewardPointAdapter(context, rewardPoints);
        rewardList.setAdapter(rewardAdapter);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only a pull down from the top starts a refresh.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new UserLevelScrollListener(this));
    }

    public static void refreshViewsFor(UserLevelDesActivity activity) {
        activity.refreshViews();
    }

    private void refreshViews() {
        pointNextText.setText("" + pointNext);
        levelNowText.setText("当前 Lv" + userInfo.getUser_level());
        // Example: level 12 shows "当前 Lv12" and "Lv13".
        levelNextText.setText("Lv" + (userInfo.getUser_level() + 1));
        nextProgressBar.setProgress(progress);
        levelDesText.setText(levelDescription);
        rewardAdapter.notifyDataSetChanged();

        // Levels 30 and above show the my-level text and hide the progress layout; 29 and below do
        // the reverse.
        if (userInfo.getUser_level() > 29) {
            myLevelText.setVisibility(View.VISIBLE);
            myLevelLayout.setVisibility(View.GONE);
        } else {
            myLevelText.setVisibility(View.GONE);
            myLevelLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
