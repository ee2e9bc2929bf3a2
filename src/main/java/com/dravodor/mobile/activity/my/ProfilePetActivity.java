/*
 * Shows one pet's details and that pet's forum posts. onCreate reads the "pet_id" extra, binds a
 * one-pet details list and a post list, then sends the post request and the pet-info request, each
 * handled by a callback built with this activity. Posts are paged by lastId, and loadPosts(true)
 * clears the list and cursor for a fresh start. The static access helpers let the refresh listener
 * and callbacks trigger reloads.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.my.callbacks.ProfilePetRefreshListener;
import app.my.callbacks.ProfilePetItemClickListener;
import app.my.callbacks.ProfilePetLikeListener;
import app.my.callbacks.ProfilePetCallback;
import app.my.callbacks.PetPostsCallback;
import app.adapter.ForumPostAdapter;
import app.adapter.UserPetAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfilePetActivity extends BaseActivity {
    public Context context;
    public ForumPostAdapter postAdapter;
    public List<ForumPost> posts = new ArrayList<>();
    public ExpandableHeightListView postList;
    public PullToRefreshScrollView refreshView;
    public PageEmptyView emptyView;

    // Static entry point used by the listener and callback classes.
    public static void accessLoadPosts(ProfilePetActivity activity, boolean clear) {
        activity.loadPosts(clear);
    }

    private void loadPetInfo() {
        String url = "http://www.api-host.example/API/index.php?r=userPet/info";
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(this);
        // The pet id goes out as "pid" here but as "pet_id" in the post request.
        params.put("pid", String.valueOf(this.petId));
        apiClient.postUrl(params, url, new ProfilePetCallback(this));
    }

    private void initViews() {
        this.context = this;
        this.petId = getIntent().getIntExtra("pet_id", 0);
        this.emptyView = findViewById(com.dravodor.mobile.R.id.pg_view);
        this.titleView = findViewById(com.dravodor.mobile.R.id.tv_page_title);
        this.refreshView = findViewById(com.dravodor.mobile.R.id.scroll_wrap);
        // Both pull directions are enabled and reported to ProfilePetRefreshListener.
        this.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        this.refreshView.setOnRefreshListener(new ProfilePetRefreshListener(this));
        this.petInfoList = findViewById(com.dravodor.mobile.R.id.lv_info);
        this.petInfoList.setExpanded(true);
        // The details adapter shares the pets list and is put in edit mode before being attached.
        this.petAdapter = new UserPetAdapter(this.context, this.pets, false);
        this.petAdapter.setEditMode(true);
        this.petInfoList.setAdapter(this.petAdapter);
        this.postList = findViewById(com.dravodor.mobile.R.id.lv_post);
        this.postList.setExpanded(true);
        this.postList.setOnItemClickListener(new ProfilePetItemClickListener(this));
        this.postAdapter = new ForumPostAdapter(this.context, this.posts, true, new ProfilePetLikeListener(this));
        this.postAdapter.setHideCatInfo();
        this.postList.setAdapter(this.postAdapter);
    }

    public TextView titleView;
    public ExpandableHeightListView petInfoList;
    public UserPetAdapter petAdapter;
    public List<UserPet> pets = new ArrayList<>();
    public UserPet pet;
    /**
     * petId comes from the "pet_id" extra, defaulting to 0; lastId is the post paging cursor reset
     * by loadPosts(true).
     */
    public int petId, lastId;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        setContentView(R.layout.activity_profile_pet);
        initViews();
        // Posts load with clear set, so the first request always sends last_id 0.
        loadPosts(true);
        loadPetInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void accessLoadPetInfo(ProfilePetActivity activity) {
        activity.loadPetInfo();
    }

    /**
     * With clear set, the posts are emptied and the adapter notified at once, so old rows vanish
     * before the reply, and the cursor returns to 0. Without it, the current lastId is sent and
     * the existing posts stay; for example, lastId 42 sends "last_id" 42.
     */
    private void loadPosts(boolean clear) {
        if (clear) {
            this.posts.clear();
            this.postAdapter.notifyDataSetChanged();
            this.lastId = 0;
        }
        String url = "http://www.api-host.example/API/index.php?r=forum/userPet";
        ApiClient apiClient = new ApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pet_id", "" + this.petId);
        params.put("last_id", "" + this.lastId);
        apiClient.postUrl(params, url, new PetPostsCallback(this));
    }

}
