/*
 * Lists forum posts for one category and runs the shortcut rows above the list. refreshContent
 * picks the request by category type: type 2 posts last_id to the follow endpoint, every other
 * type posts to the index endpoint, and type 1 also shows the second top row and fetches
 * statistics while posts is empty. FollowCallback and StatsCallback receive this fragment and post
 * their handling onto the UI thread, where the stats handling writes the count views. onCreateView
 * must run first: it restores the category from the arguments and binds every view that
 * refreshContent and the callbacks touch.
 */
package app.forum2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.WeixinGuideMallActivity;
import com.dravodor.mobile.activity.consult.ConsultIndexActivity;
import com.dravodor.mobile.activity.mall.MallIndexActivity;
import com.dravodor.mobile.activity.mall.pack.MallPackIndexActivity;
import com.dravodor.mobile.activity.mall.recipe.PetRecipeGuideActivity;
import com.dravodor.mobile.bean.ForumCate;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.manager.ActivityUtils;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumFragment extends Fragment implements View.OnClickListener {
    public ExpandableHeightListView postList;

    public ForumCate category;
    public ForumPostAdapter postAdapter;

    /**
     * Posts held so far, handed to the adapter in bindViews and emptied by reloadPosts; its size
     * decides in refreshContent whether statistics are requested.
     */
    public List<ForumPost> posts = new ArrayList<ForumPost>();
    /**
     * Cursor sent as last_id to the follow endpoint and as last_updated_time to the index
     * endpoint; reloadPosts sets it back to 0.
     */
    public int lastId = 0;

    /**
     * Joined into the comma list sent as ad_ids on type 1 index requests; reloadPosts clears it.
     */
    public List<Integer> adIds = new ArrayList<Integer>();

    public LinearLayout topOneRow;
    public LinearLayout topTwoRow;
    public RelativeLayout mallRow;
    public TextView recipeCountText;
    public TextView recipeMarkText;

    public RelativeLayout donateShopRow;
    public TextView shopMarkText;
    public TextView packMarkText;
    public TextView packCountText;

    public TextView weixinHintText;

    public PullToRefreshScrollView refreshLayout;

    /**
     * Static entry so other classes in the package can run the private refreshContent.
     */
    public static void triggerRefresh(ForumFragment fg) {
        fg.refreshContent();
    }

    /**
     * The system recreates a restored fragment through this constructor; its category then comes
     * from the arguments. With no category, refreshContent returns early, so this fragment loads
     * nothing.
     */
    public ForumFragment() {
    }

    /**
     * Copies type, cid and name into the arguments so that, after the system recreates the
     * fragment through the no-argument constructor, onCreateView can rebuild the same ForumCate.
     */
    @SuppressLint("ValidFragment")
    public ForumFragment(ForumCate category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("type", category.getType());
        arguments.putInt("cid", category.getCid());
        arguments.putString("name", category.getName());
        setArguments(arguments);
    }

    /**
     * Resets the paging state before refreshContent, so the next request sends 0 as last_id or
     * last_updated_time and an empty ad_ids, and a type 1 category asks for statistics again
     * because posts is empty. postAdapter must already exist, so bindViews has to have run.
     */
    public void reloadPosts() {
        posts.clear();
        postAdapter.notifyDataSetChanged();
        lastId = 0;
        adIds.clear();
        refreshContent();
    }

    /**
     * Puts a comma before every id except the first: ids 3, 7, 9 give "3,7,9", and a single id 5
     * gives "5".
     */
    private String joinAdIds() {
        String adIdString = "";
        if (adIds.size() > 0) {
            for (int i = 0; i < adIds.size(); i++) {
                if (i == 0) {
                    adIdString += String.valueOf(adIds.get(i));
                } else {
                    adIdString += "," + String.valueOf(adIds.get(i));
                }
            }
        }
        return adIdString;
    }

    /**
     * Sends an empty parameter map; StatsCallback carries the recipe and pack counts back.
     */
    private void loadStatistics() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(getActivity());
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=setting/staticsHome", new StatsCallback(this));
    }

    private void refreshContent() {
        if (category == null) {
            return;
        }

        // type 2 lists the posts of followed users
        if (category.getType() == 2) {
            loadFollowPosts();
        } else {
            loadIndexPosts();
        }

        if (category.getType() == 1) {
            mallRow.setVisibility(View.GONE);
            topOneRow.setVisibility(View.GONE);
            topTwoRow.setVisibility(View.VISIBLE);

            // Any held post skips the statistics request, so it goes out on the first load and
            // after reloadPosts.
            if (posts.size() == 0) {
                loadStatistics();
            }
        } else {
            // Every type other than 1, type 2 included, hides all three rows.
            mallRow.setVisibility(View.GONE);
            topOneRow.setVisibility(View.GONE);
            topTwoRow.setVisibility(View.GONE);
        }
    }

    private void loadFollowPosts() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(getActivity());
        params.put("last_id", this.lastId + "");
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=forum/follow", new FollowCallback(this));
    }

    private void loadIndexPosts() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(getActivity());
        // The same lastId cursor goes out here under the name last_updated_time, and has_video is
        // always 1.
        params.put("last_updated_time", this.lastId + "");
        params.put("has_video", "1");

        // ad ids are only sent for type 1 categories
        if (category.getType() == 1) {
            params.put("ad_ids", joinAdIds());
        }
        // A cid of 0 or below sends no cate_id.
        if (category.getCid() > 0) {
            params.put("cate_id", category.getCid() + "");
        }
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=forum/index", new PostListCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_forum_list, container, false);
        // Only the no-argument path leaves category null. The arguments written by the other
        // constructor restore it here, before bindViews calls refreshContent.
        if (category == null && getArguments() != null) {
            category = new ForumCate(getArguments().getInt("type"), getArguments().getInt("cid"), getArguments().getString("name"));
        }
        bindViews(layout);
        return layout;
    }

    private void bindViews(View layout) {
        // ActivityUtils is initialised here because the getInstance calls below read the recipe
        // and donate marks.
        ActivityUtils.init(getActivity());
        refreshLayout = layout.findViewById(R.id.scroll_wrap);
        // BOTH lets pull-down and pull-up each reach ForumPostRefreshListener.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        topOneRow = layout.findViewById(R.id.rl_top_one);
        topTwoRow = layout.findViewById(R.id.rl_top_two);

        mallRow = layout.findViewById(R.id.rl_mall);
        recipeMarkText = layout.findViewById(R.id.tv_mark_recipe);
        recipeCountText = layout.findViewById(R.id.tv_num_recipe);

        donateShopRow = layout.findViewById(R.id.rl_donate_shop);
        shopMarkText = layout.findViewById(R.id.tv_mark_shop);
        packMarkText = layout.findViewById(R.id.tv_mark_pack);
        packCountText = layout.findViewById(R.id.tv_num_pack);

        weixinHintText = layout.findViewById(R.id.tv_weixin_hint);

        refreshLayout.setOnRefreshListener(new ForumPostRefreshListener(this));

        postList = layout.findViewById(R.id.listView);
        postList.setExpanded(true);

        postAdapter = new ForumPostAdapter(getActivity(), posts, false, new PostLikeListener(this));
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new PostItemClickListener(this));

        // Runs only after the rows, list and adapter that it and the callbacks use are bound.
        refreshContent();

        layout.findViewById(R.id.rl_recipe_make).setOnClickListener(this);
        layout.findViewById(R.id.rl_consult).setOnClickListener(this);
        layout.findViewById(R.id.rl_mall).setOnClickListener(this);
        layout.findViewById(R.id.rl_group).setOnClickListener(this);

        donateShopRow.setOnClickListener(this);
        mallRow.setOnClickListener(this);

        // Badges are only turned on here; onClick turns them off once the matching mark is
        // cleared.
        if (ActivityUtils.getInstance().hasRecipeMark()) {
            recipeMarkText.setVisibility(View.VISIBLE);
        }
        if (ActivityUtils.getInstance().hasDonateMark()) {
            packMarkText.setVisibility(View.VISIBLE);
        }
        // Runs after refreshContent, so for a type 1 category this overrides the VISIBLE that
        // refreshContent just set on the same row.
        if (AppState.topTwoHidden == 1) {
            layout.findViewById(R.id.rl_top_two).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own screen. The recipe and donate rows also clear their mark and hide
        // their badge, but only when a mark was set.
        switch (v.getId()) {
            case R.id.rl_consult: {
                Intent intent = new Intent(getActivity(), ConsultIndexActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_mall: {
                Intent intent = new Intent(getActivity(), MallIndexActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_group: {
                Intent intent = new Intent(getActivity(), WeixinGuideMallActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_recipe_make: {
                Intent intent = new Intent(getActivity(), PetRecipeGuideActivity.class);
                startActivity(intent);
                if (ActivityUtils.getInstance().hasRecipeMark()) {
                    ActivityUtils.getInstance().clearRecipeMark();
                    recipeMarkText.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.rl_donate_shop: {
                Intent intent = new Intent(getActivity(), MallPackIndexActivity.class);
                startActivity(intent);
                if (ActivityUtils.getInstance().hasDonateMark()) {
                    ActivityUtils.getInstance().clearDonateMark();
                    packMarkText.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
