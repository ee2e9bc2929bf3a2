/*
 * Shows a pull-to-refresh list of PetBatch notes loaded page by page from the
 * breeder/noteBatchSelect endpoint. onCreateView builds the views and requests the first page with
 * lastId 0. The refresh listener, the item click listener and the request callback each receive
 * this fragment, and they read or change its public items, adapter and lastId fields.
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
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetBatchAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederNoteFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    public List<PetBatch> items = new ArrayList<>();

    public PetBatchAdapter adapter;
    /**
     * Paging cursor sent as last_id. A value of 0 asks for the first page, and a value of 57 is
     * posted as the string "57".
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

        // initViews must run before loadNotes, because the request uses the context it sets and
        // the callback relies on the adapter it creates.
        initViews(view);
        loadNotes();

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
        // BOTH enables both pull-down and pull-up, and both gestures are handed to the refresh
        // listener.
        PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
        scrollView.setMode(mode);
        scrollView.setOnRefreshListener(new BatchNoteRefreshListener(this));

        adapter = new PetBatchAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BatchNoteItemClickListener(this));
    }

    private void loadNotes() {
        HashMap<String, String> data = new HashMap<>();
        data.put("last_id", lastId + "");

        String url = "http://www.service.example/API/index.php?r=breeder/noteBatchSelect";
        new ApiClient(context).postUrl(data, url, new BatchNoteCallback(this));
    }

    public void refresh() {
        // Returns without touching the list or the cursor while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
        lastId = 0;
        loadNotes();
    }

    /**
     * Static so that helper classes can run the private loadNotes with whatever lastId is current.
     */
    public static void reload(BreederNoteFragment fragment) {
        fragment.loadNotes();
    }

}
