/*
 * Shows knowledge categories in a grid, fetched from the knowledge endpoint at most once. loadOnce
 * sends the request through fetchCategories. KnowledgeCallback passes the answer to
 * KnowledgeCategoryParser, which fills categories and calls triggerShowCategories to reveal the
 * container and attach an adapter. Only pull-down is enabled, handled by KnowledgeRefreshListener,
 * and item taps open the list screen for that category. bindViews must run first, because the
 * request and the parser use context and the views it sets.
 */
package app.forum2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KnowledgeCategory;
import com.dravodor.mobile.view.ExpandGridView;

import app.adapter.KnowledgeAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeFragment extends Fragment {
    /**
     * Set to the hosting activity in bindViews; null before onCreateView.
     */
    public Context context;
    public ExpandGridView gridView;

    public PullToRefreshScrollView refreshLayout;
    public LinearLayout container;

    public List<KnowledgeCategory> categories = new ArrayList<KnowledgeCategory>();
    /**
     * Becomes true as soon as the request is sent, whatever its outcome, so loadOnce never sends a
     * second request, even after a failure.
     */
    public boolean loaded = false;

    /**
     * Static entry that lets the parser call the private showCategories.
     */
    public static void triggerShowCategories(KnowledgeFragment fg) {
        fg.showCategories();
    }

    private void fetchCategories() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(context);
        api.postUrl(
                params,
                "http://www.appserver.example/API/index.php?r=knowledge/index",
                new KnowledgeCallback(this)
        );
    }

    /**
     * Builds a new adapter over categories on every call.
     */
    private void showCategories() {
        container.setVisibility(View.VISIBLE);
        KnowledgeAdapter adapter = new KnowledgeAdapter(context, categories);
        gridView.setAdapter(adapter);
    }

    public void loadOnce() {
        if (!loaded) {
            fetchCategories();
            loaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Here container is the parent parameter, not the field, which bindViews sets.
        View layout = inflater.inflate(R.layout.fragment_knowledge_index, container, false);
        bindViews(layout);
        return layout;
    }

    private void bindViews(View layout) {
        context = getActivity();
        gridView = layout.findViewById(R.id.eg_consult);
        container = layout.findViewById(R.id.lv_container);

        refreshLayout = layout.findViewById(R.id.scroll_wrap);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshLayout.setOnRefreshListener(new KnowledgeRefreshListener(this));

        gridView.setOnItemClickListener(new KnowledgeItemClickListener(this));
    }
}
