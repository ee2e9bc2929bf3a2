/*
 * Shows the pets recorded under one team (the "tid" intent extra) and lets the user manage them,
 * posting the team id and a paging cursor to the author pet-list endpoint. Views, the shared pets
 * list and lastId are public fields so the refresh, click, long-click, edit and response classes
 * built in initView can read and change them. Control goes onCreate → initView → loadPets(true).
 * After that, pulls on the scroll view, a successful child result or outside callers through
 * refresh() start further loads. A delete goes through deletePet() → requestDeletePet(), which
 * sends the chosen pet's pid.
 */
package com.dravodor.mobile.activity.team.pet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.team.pet.PetAuthorEditClickListener;
import app.team.pet.PetAuthorItemClickListener;
import app.team.pet.PetAuthorItemLongClickListener;
import app.team.pet.PetAuthorRefreshListener;
import app.team.pet.PetAuthorResponseCallback;
import app.team.pet.PetDeleteResponseCallback;
import app.adapter.CommunityPetManageAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComPetAuthorActivity extends BaseActivity {

    public Context context;
    public int tid;
    /**
     * Paging cursor sent as last_id. Within this class it is only ever set to 0, on a reset load;
     * a non-reset load sends whatever value other code has left here.
     */
    public int lastId;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place (clear, add)
     * and never replaced.
     */
    public List<CommunityPet> pets = new ArrayList<>();

    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;

    public CommunityPetManageAdapter adapter;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_author);
        initView();
        loadPets(true);
    }

    private void initView(){
        context=this;
        tid = getIntent().getIntExtra("tid",0);

        emptyView = findViewById(R.id.pg_view);

        listView=findViewById(R.id.lv_pet);
        adapter = new CommunityPetManageAdapter(context,pets);
        listView.setAdapter(adapter);
        listView.setExpanded(true);

        scrollView = findViewById(R.id.scroll_wrap);
        // BOTH lets a pull from the top and a pull from the bottom each reach the refresh
        // listener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetAuthorRefreshListener(this));
        listView.setOnItemClickListener(new PetAuthorItemClickListener(this));
        listView.setOnItemLongClickListener(new PetAuthorItemLongClickListener(this));

        findViewById(R.id.btn_create).setOnClickListener(new PetAuthorEditClickListener(this));
    }

    /**
     * Public so other code can start a child activity with this code; onActivityResult reloads
     * only for this code combined with RESULT_OK.
     */
    public static final int REQUEST_CODE=1001;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE){
            loadPets(true);
        }
    }

    /**
     * Static public bridge: loadPets is private, and this lets the listener and callback classes
     * in app.team.pet trigger a reload.
     */
    public static void refresh(ComPetAuthorActivity activity,boolean reset){
        activity.loadPets(reset);
    }

    private void loadPets(boolean reset){
        // On reset the list is emptied and the adapter notified before the request goes out, so
        // old rows disappear at once. Paging also restarts from last_id 0.
        if(reset){
            pets.clear();
            adapter.notifyDataSetChanged();
            lastId=0;
        }
        HashMap<String,String> params=new HashMap<>();
        params.put("last_id",lastId+"");
        params.put("tid",tid+"");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params,"https://www.strayhub.example/API/index.php?r=community/petListByAuthor", new PetAuthorResponseCallback(this));
    }

    /**
     * Bridge to the private delete request; position must be a valid index into pets at call time,
     * or get(position) throws.
     */
    public static void deletePet(ComPetAuthorActivity activity, int position){
        activity.requestDeletePet(position);
    }

    private void requestDeletePet(int position){
        // Loading is shown here; the delete response callback gets this activity and takes over
        // from this point.
        showLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("pid",pets.get(position).getPid()+"");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params,"https://www.strayhub.example/API/index.php?r=community/petInfoDelete", new PetDeleteResponseCallback(this));
    }
}
