/*
 * Lists adoption exchange applications in a pull-to-refresh list and lets an entry be deleted.
 * loadApplies empties the list and posts a request, handing this activity to
 * PetCommuniLoadCallback. Deletion takes two steps: showConfirmFrom opens a dialog with a deferred
 * action holding the row index and aid, and deleteApplyFrom shows the loading view and posts the
 * aid. The row index is kept by PetCommuniDeleteCallback.
 */
package com.dravodor.mobile.activity.dravodor;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCommuniApply;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.AdoptionCommuniAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.pet.actions.PetCommuniDeferredAction;
import app.pet.actions.PetCommuniDeleteCallback;
import app.pet.actions.PetCommuniItemClickListener;
import app.pet.actions.PetCommuniLoadCallback;
import app.pet.actions.PetCommuniActionListener;
import app.pet.actions.PetCommuniScrollListener;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 页面描述：认养动物交流列表
 */
public class PetCommuniActivity extends BaseActivity {

    public ExpandableHeightListView listView;
    public AdoptionCommuniAdapter communiAdapter;
    public PullToRefreshScrollView scrollView;

    /**
     * The same list object is handed to the adapter and reachable by the callbacks through the
     * activity.
     */
    public List<PetCommuniApply> applies = new ArrayList<PetCommuniApply>();

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_communi);
        initViews();
        loadApplies();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(){
        context = this;
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pull-down and pull-up both report to the same listener object.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetCommuniScrollListener(this));
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        listView.setOnItemClickListener(new PetCommuniItemClickListener(this));
        communiAdapter = new AdoptionCommuniAdapter(context, applies,new PetCommuniActionListener(this));
        listView.setAdapter(communiAdapter);
    }

    /**
     * Clearing and notifying before the request makes old rows disappear at once instead of mixing
     * with the new reply. The list stays empty until the response is applied.
     */
    public void loadApplies(){
        applies.clear();
        communiAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=adoption/communiList", new PetCommuniLoadCallback(this));
    }

    /**
     * idx locates the row in applies for the callback, while aid is the id sent to the server.
     */
    private void deleteApply(int idx,int aid){
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", ""+aid);
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=adoption/commnuniDelete", new PetCommuniDeleteCallback(this,idx));
    }

    /**
     * Nothing is deleted here; the dialog's deferred action carries the same idx and aid for a
     * later delete.
     */
    private void showConfirmDialog(int idx,int aid) {
        OptionDialog.communiMoreDialog(context,new PetCommuniDeferredAction(this,idx,aid)).show();
    }

    public static void showConfirmFrom(PetCommuniActivity activity,int idx,int aid){
        activity.showConfirmDialog(idx,aid);
    }
    public static void deleteApplyFrom(PetCommuniActivity activity,int idx,int aid){
        activity.deleteApply(idx, aid);
    }

}
