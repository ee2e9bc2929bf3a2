/*
 * Shows a pet's diary entries in a pull-to-refresh list, loaded from the server by the pet id that
 * arrives in the "pid" extra. Loading, refreshing, long-press and deletion are handled by callback
 * objects in the diary package. Those objects reach back into this activity through the static
 * entry points and the public fields. Publishing opens the publish screen, and a successful return
 * clears the list and fetches it again.
 */
package com.dravodor.mobile.activity.adopt.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetDiary;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.pet.diary.DiaryDeleteCallback;
import app.pet.diary.DiaryItemLongClickListener;
import app.pet.diary.DiaryListCallback;
import app.pet.diary.DiaryRefreshListener;
import app.adapter.PetDiaryAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetDiaryActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in initViews and null before it, so loadDiaries and deleteDiary only work once initViews
     * has run.
     */
    public Context context;

    public PullToRefreshScrollView refreshScrollView;
    public ExpandableHeightListView diaryList;

    /**
     * Read from the "pid" extra and 0 when the extra is missing; sent as pet_id when loading and
     * passed on to the publish screen.
     */
    public int petId;
    public PetDiaryAdapter diaryAdapter;
    /**
     * Handed to the adapter when it is built; onActivityResult empties it before a reload.
     */
    public List<PetDiary> diaries = new ArrayList<>();

    // Entry points for the callbacks in the diary package
    public static void reloadDiaries(PetDiaryActivity activity) {
        activity.loadDiaries();
    }

    /**
     * diaryIndex is the entry's position in the list and diaryId its server id; both are forwarded
     * unchanged.
     */
    public static void requestDeleteDiary(PetDiaryActivity activity, int diaryIndex, int diaryId) {
        activity.deleteDiary(diaryIndex, diaryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_diary);

        // initViews must run first, because loadDiaries reads the context and petId that it sets.
        initViews();
        loadDiaries();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(){
        context = this;
        Intent intent = getIntent();
        petId = intent.getIntExtra("pid", 0);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH allows pulling from the top and the bottom; both gestures go to the same
        // DiaryRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new DiaryRefreshListener(this));
        diaryList = (ExpandableHeightListView)findViewById(R.id.lv_post);
        diaryList.setExpanded(true);

        diaryAdapter = new PetDiaryAdapter(this.context, diaries, new DiaryItemLongClickListener(this));
        diaryList.setAdapter(diaryAdapter);

        findViewById(R.id.btn_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_publish:
                // Request code 1001 is the one onActivityResult checks, and pid is forwarded so
                // the new entry is posted for the same pet.
                startActivityForResult(new Intent(context, PetDiaryPublishActivity.class).putExtra("pid", petId), 1001);
                break;
            default:
                break;
        }
    }

    private void loadDiaries(){
        HashMap<String, String> map = new HashMap<>();
        ApiService apiClient = new ApiClient(context);

        // String concatenation sends the id as text, for example "0" when no pid was supplied.
        map.put("pet_id", "" + petId);

        // The response is handled by DiaryListCallback, which receives this activity so it can
        // update its list and views.
        apiClient.postUrl(map, "http://www.mobile-api.example/API/index.php?r=petPublish/diaryIndex",
                new DiaryListCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1001){
                // Empties the list and redraws before fetching, so older entries are not shown
                // while the new request runs.
                diaries.clear();
                diaryAdapter.notifyDataSetChanged();
                loadDiaries();
            }
        }
    }

    public interface DiaryDeleteListener {
        void onDiaryDeleted(int diaryIndex, int diaryId);
    }

    /**
     * Only the diary id is posted as did; diaryIndex goes to DiaryDeleteCallback together with the
     * activity.
     */
    private void deleteDiary(int diaryIndex, final int diaryId){
        HashMap<String, String> map = new HashMap<>();
        ApiService apiClient = new ApiClient(context);

        map.put("did", "" + diaryId);

        apiClient.postUrl(map, "http://www.mobile-api.example/API/index.php?r=petPublish/diaryDelete",
                new DiaryDeleteCallback(this,diaryIndex));
    }

}
