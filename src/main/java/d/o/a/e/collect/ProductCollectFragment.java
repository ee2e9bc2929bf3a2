/*
 * Lists ProductInfo entries from collect/index with type 0, the same endpoint that
 * ForumCollectFragment calls with type 1, in a pull-to-refresh scroll view. onCreateView builds
 * the views and posts the first request with lastId 0. ProductRequestCallback hands the reply to
 * ProductLoadTask, which appends to items and moves lastId to the last product's pid.
 * ProductCollectRefreshListener either loads the next page or clears the list and starts over.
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
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductCollectFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    /**
     * Shared with the adapter and with the load task and the item click listener, which index it
     * by row position.
     */
    public List<ProductInfo> items = new ArrayList<>();

    public ProductListAdapter adapter;
    /**
     * Pid of the last loaded product, or 0 before any page has arrived, and it is posted as
     * last_id.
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

        // initViews must come first, because it sets the context that the request callback casts
        // to an Activity.
        initViews(view);
        loadProducts();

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
        scrollView.setOnRefreshListener(new ProductCollectRefreshListener(this));

        adapter = new ProductListAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProductCollectItemClickListener(this));
    }

    private void loadProducts() {
        HashMap<String, String> data = new HashMap<>();
        data.put("last_id", lastId + "");
        data.put("type", "0");

        String url = "http://www.service.example/API/index.php?r=collect/index";
        new ApiClient(context).postUrl(data, url, new ProductRequestCallback(this));
    }

    /**
     * Static so that the refresh listener can run the private loadProducts.
     */
    public static void reload(ProductCollectFragment fragment) {
        fragment.loadProducts();
    }
}
