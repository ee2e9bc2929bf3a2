/*
 * Shows one status-filtered, paged list of community pets. Every request goes through
 * requestPetList with lastId as the paging cursor. PetListCallback hands the reply to runnables on
 * the UI thread, which append rows, move lastId, switch the empty view and end the refresh
 * animation. A pull-down resets the list and cursor, and a pull-up fetches the next page. A
 * fragment with status 1 loads as soon as its view is created; the others wait for loadOnVisible,
 * which requests at most once per view creation.
 */
package app.community.pet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.CommunityPetListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityPetFragment extends Fragment {
    public PullToRefreshScrollView refreshView;
    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;
    //宝贝列表适配器
    public CommunityPetListAdapter adapter;
    //宝贝列表数据集
    public List<CommunityPet> pets = new ArrayList<>();
    //最后一条宝贝的id
    public int lastId = 0;
    //宝贝状态
    public int status = -1;

    //上下文对象
    public Context context;

    //是否已请求过数据
    public boolean requested = false;

    //onCreate 是否已执行
    public boolean created = false;
    /**
     * Extra filter sent as tid with every list request; onCreateView restores it from the
     * arguments.
     */
    public int tid;

    /**
     * Takes its values through the constructor, hence the suppressed lint check; they also go in
     * the arguments, from which a system recreation gets them back.
     */
    @SuppressLint("ValidFragment")
    public CommunityPetFragment(int status, int tid) {
        this.status = status;
        this.tid = tid;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        arguments.putInt("tid", tid);
        setArguments(arguments);
    }

    /**
     * 加载更多
     */
    public static void loadMore(CommunityPetFragment fragment) {
        // Static entry point that the refresh listener uses both for pull-up paging and, after a
        // reset, for pull-down refresh.
        fragment.requestPetList();
    }

    private void requestPetList() {
        //构建请求参数
        HashMap<String, String> map = new HashMap<>();
        // The cursor is 0 at the start and after a reset; after a non-empty page it holds the pid
        // of the last pet received, so a page ending in pid 30 sends last_id 30 on the next call.
        map.put("last_id", "" + lastId);
        map.put("status", "" + status);
        map.put("tid", "" + tid);
        //发送网络请求
        ApiClient apiClient = new ApiClient(context);
        // PetListCallback keeps this fragment and moves reply handling onto the UI thread through
        // the Activity context.
        apiClient.postUrl(map, "https://www.app-server.example/API/index.php?r=community/petList", new PetListCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public CommunityPetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records that onCreate has run; before that, loadOnVisible does not request, so earlier
        // calls are ignored rather than queued.
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_community_pet, container, false);
        // Argument values replace the fields, so a fragment rebuilt through the empty constructor
        // gets back its status and tid; a missing key reads as 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            tid = getArguments().getInt("tid");
        }
        initViews(view);
        // Only the status-1 list loads straight away; lists with other statuses load when
        // loadOnVisible is called.
        if(1 == status){
            loadOnVisible();
        }
        return view;
    }

    private void initViews(View view) {
        context = getActivity();
        // Reset on every view creation, so a rebuilt view can load again through loadOnVisible.
        requested = false;
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_order);
        listView.setExpanded(true);

        // 下拉加载监听
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new PetListRefreshListener(this));
        // 初始化数据
        adapter = new CommunityPetListAdapter(context, pets);
        listView.setAdapter(adapter);
        // 设置每项点击监听
        listView.setOnItemClickListener(new PetItemClickListener(this));
    }

    /**
     * 已创建且尚未请求过时加载数据
     */
    public void loadOnVisible() {
        // Sets requested as soon as the request is sent, not when a reply arrives, so a failed
        // request is not retried through this method until initViews runs again.
        if(!requested && created){
            requestPetList();
            requested = true;
        }
    }

    /**
     * Clears the rows and resets the cursor before requesting, the same steps as a pull-down, so
     * the reply builds a fresh list instead of adding to old rows.
     */
    public void refresh() {
        pets.clear();
        adapter.notifyDataSetChanged();
        lastId = 0;
        requestPetList();
    }

}
