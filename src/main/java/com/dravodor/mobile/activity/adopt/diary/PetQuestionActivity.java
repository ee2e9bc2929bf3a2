/*
 * Lists the questions for a pet in a pull-to-refresh list, fetched by the pet id taken from the
 * "pid" extra. Refresh gestures go to PetQuestionRefreshListener, which reloads through the static
 * reloadQuestions entry point. QuestionListCallback receives the response along with this
 * activity, which holds the shared list and adapter. A successful result for request 1001 clears
 * the list and fetches it again.
 */
package com.dravodor.mobile.activity.adopt.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetQuestion;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.pet.diary.PetQuestionRefreshListener;
import app.pet.diary.QuestionListCallback;
import app.adapter.PetQuestionAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetQuestionActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in initViews, so loadQuestions needs initViews to have run.
     */
    public Context context;

    public PullToRefreshScrollView refreshScrollView;
    public ExpandableHeightListView questionList;

    /**
     * 0 when the "pid" extra is missing; sent as pet_id.
     */
    public int petId;
    public PetQuestionAdapter questionAdapter;
    /**
     * Handed to the adapter when it is built; onActivityResult empties it before a reload.
     */
    public List<PetQuestion> questions = new ArrayList<>();

    // Entry point for the refresh listener in the diary package
    public static void reloadQuestions(PetQuestionActivity activity) {
        activity.loadQuestions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_question);

        // Order matters: loadQuestions uses the context and petId set by initViews.
        initViews();
        loadQuestions();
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
        // Pulls from the top and the bottom both go to PetQuestionRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new PetQuestionRefreshListener(this));
        questionList = (ExpandableHeightListView)findViewById(R.id.lv_post);
        questionList.setExpanded(true);

        questionAdapter = new PetQuestionAdapter(this.context, questions);
        questionList.setAdapter(questionAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    private void loadQuestions(){
        HashMap<String, String> map = new HashMap<>();
        ApiService apiClient = new ApiClient(context);

        map.put("pet_id", "" + petId);

        // The response is handled by QuestionListCallback, which receives this activity.
        apiClient.postUrl(map, "http://www.mobile-api.example/API/index.php?r=petPublish/questionList",
                new QuestionListCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1001){
                // Cleared and redrawn before fetching, so older questions are not shown while the
                // request runs.
                questions.clear();
                questionAdapter.notifyDataSetChanged();
                loadQuestions();
            }
        }
    }
}
