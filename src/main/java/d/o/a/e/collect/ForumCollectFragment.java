/*
 * Lists ForumPost entries from collect/index with type 1, the same endpoint that
 * ProductCollectFragment calls with type 0. onCreateView builds the views and posts the first
 * request with lastId 0. ForumRequestCallback hands the reply to ForumPostLoadTask, which appends
 * to items and moves lastId to the last post's pid. ForumCollectRefreshListener either loads the
 * next page or clears the list and starts over.
 */
package d.o.a.e.collect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumCollectFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    /**
     * Shared with the adapter and changed by the load task and by ForumLikeCallback, and each of
     * those changes is followed by notifyDataSetChanged.
     */
    public List<ForumPost> items = new ArrayList<>();

    public ForumPostAdapter adapter;
    /**
     * Pid of the last loaded post, or 0 before any page has arrived.
     */
    public int lastId = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_product, container, false);

        initViews(view);
        loadPosts();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        context = getActivity();

        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_collect);

        listView.setExpanded(true);
        PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
        scrollView.setMode(mode);
        scrollView.setOnRefreshListener(new ForumCollectRefreshListener(this));

        // ForumLikeCallback is given to the adapter and writes like state into items by row
        // position.
        adapter = new ForumPostAdapter(context, items, true, new ForumLikeCallback(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ForumItemClickListener(this));
    }

    private void loadPosts() {
        HashMap<String, String> data = new HashMap<>();
        data.put("last_id", lastId + "");
        data.put("type", "1");

        String url = "http://www.service.example/API/index.php?r=collect/index";
        new ApiClient(context).postUrl(data, url, new ForumRequestCallback(this));
    }

    /**
     * Static so that the refresh listener can run the private loadPosts.
     */
    public static void reload(ForumCollectFragment fragment) {
        fragment.loadPosts();
    }
}
