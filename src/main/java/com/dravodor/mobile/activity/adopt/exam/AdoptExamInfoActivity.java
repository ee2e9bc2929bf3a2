/*
 * Runs a quiz one question at a time against the server. Each request sends the exam type and the
 * last passed question id, and the reply goes to ExamLoadCallback. bindQuestion, which callbacks
 * reach through callBindQuestion, puts the current question on screen. onCreate sends the first
 * request straight after wiring the views, starting from the last_qid extra. On submit the chosen
 * options are checked against the right answers: a wrong answer shows the question's explanation
 * and stays on the same question, and a right one stores the question's weight as lastQid and
 * requests again.
 */
package com.dravodor.mobile.activity.adopt.exam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AdoptQuestion;
import com.dravodor.mobile.bean.AdoptQuestionOption;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.adopt.exam.ExamLoadCallback;
import app.adopt.exam.ExamOptionClickListener;
import app.adopt.exam.ExamRefreshListener;
import app.adapter.OptionAdapter;
import app.api.ApiClient;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdoptExamInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Progress marker sent as last_qid. It starts from the intent extra (0 when absent) and moves
     * forward only after a fully correct answer.
     */
    public int lastQid;
    public int examType;
    public Context context;
    public AdoptQuestion question;
    public ExpandableHeightListView optionList;
    /**
     * The adapter is given this same list instance in initViews, so the list must be refilled in
     * place rather than replaced.
     */
    public List<AdoptQuestionOption> options = new ArrayList<>();
    public OptionAdapter adapter;
    public TextView pageTitleView, contentView, titleView;
    public int questionIndex, questionCount;

    public PullToRefreshScrollView scrollView;

    // Entry points for the callbacks, which live outside this class.
    public static void callSubmitAnswer(AdoptExamInfoActivity activity) {
        activity.submitAnswer();
    }

    public static void callBindQuestion(AdoptExamInfoActivity activity) {
        activity.bindQuestion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_exam_info);
        initViews();
        submitAnswer();
    }

    private void initViews() {
        context = this;
        lastQid = getIntent().getIntExtra("last_qid", 0);
        examType = getIntent().getIntExtra("type", 0);
        titleView = findViewById(R.id.tv_title);
        pageTitleView = findViewById(R.id.tv_page_title);
        contentView = findViewById(R.id.tv_content);
        scrollView = findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new ExamRefreshListener(this));
        optionList = findViewById(R.id.lv_option);
        optionList.setExpanded(true);
        adapter = new OptionAdapter(context, options, new ExamOptionClickListener(this));
        optionList.setAdapter(adapter);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // An answer counts as correct only if every option's selection flag equals its
                // right flag. For example, right flags 1,0,1 with selections 1,0,0 fail on the
                // third option. An empty option list passes.
                boolean isCorrect = true;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).getIs_select() != options.get(i).getIs_right()) {
                        isCorrect = false;
                    }
                }
                // Selections are cleared whatever the outcome, so a retry starts from a blank
                // sheet.
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIs_select(0);
                }
                adapter.notifyDataSetChanged();
                if (!isCorrect) {
                    OptionDialog.descriptionDialog(context, "选择错误", question.getDescription()).show();
                } else {
                    // The question's weight, not its list position, becomes the next last_qid.
                    lastQid = question.getWeight();
                    submitAnswer();
                }
                break;
        }
    }

    private void submitAnswer() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", examType + "");
        params.put("last_qid", lastQid + "");
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://www.petadopt.example/API/index.php?r=adoption/questionSubmit", new ExamLoadCallback(this));
    }

    private void bindQuestion() {
        // Shows e.g. "（3/10）" before the title when questionIndex is 3 and questionCount is 10.
        // Nothing in this class sets those two fields.
        pageTitleView.setText("（" + questionIndex + "/" + questionCount + "）" + question.getTitle());
        contentView.setText(question.getContent());
        // Clearing and then adding keeps the adapter's list reference valid.
        options.clear();
        options.addAll(question.getOption_list());
        adapter.notifyDataSetChanged();
    }

}
