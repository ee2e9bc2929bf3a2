/*
 * Shows a pull-to-refresh list of PetbuyInfo entries loaded page by page from
 * breeder/notePetbuySelect with type 0. onCreateView builds the views and requests the first page
 * with lastId 0. The refresh listener, the item click listener and the request callback each
 * receive this fragment, and they read or change its public items, adapter and lastId fields.
 */
package app.breeder.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetbuyAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 繁育笔记 - 购宠列表
 */
public class PetbuyFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    public List<PetbuyInfo> items = new ArrayList<>();

    public PetbuyAdapter adapter;
    /**
     * Paging cursor posted as last_id, where 0 means start from the first page.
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
        View view = inflater.inflate(R.layout.fragment_listview, container, false);

        // Order matters here, because initViews sets the context and the adapter that the request
        // and its callback rely on.
        initViews(view);
        loadPetbuys();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        context = getActivity();

        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_node);

        listView.setExpanded(true);
        // BOTH allows both pulling down and pulling up, and both gestures go to the refresh
        // listener.
        PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
        scrollView.setMode(mode);
        scrollView.setOnRefreshListener(new PetbuyNoteRefreshListener(this));

        adapter = new PetbuyAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PetbuyNoteItemClickListener(this));
    }

    private void loadPetbuys() {
        HashMap<String, String> data = new HashMap<>();
        data.put("last_id", lastId + "");
        data.put("type", "0");

        String url = "http://www.service.example/API/index.php?r=breeder/notePetbuySelect";
        new ApiClient(context).postUrl(data, url, new PetbuyNoteCallback(this));
    }

    public void refresh() {
        // Empties the rows and resets the cursor before loading, so the first page replaces the
        // old list instead of being added after it.
        items.clear();
        adapter.notifyDataSetChanged();
        lastId = 0;
        loadPetbuys();
    }

    /**
     * Static so that helper classes can call the private loadPetbuys with whatever lastId they
     * have set.
     */
    public static void reload(PetbuyFragment fragment) {
        fragment.loadPetbuys();
    }
}
