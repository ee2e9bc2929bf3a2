/*
 * Intro screen for the quiz. It reads the exam type and the saved progress id from the intent,
 * labels the start button as a fresh start when that id is 0 and as a continuation otherwise, and
 * sets the title and description for type 0 or 1. Pressing start opens AdoptExamInfoActivity and
 * passes the progress id as last_qid along with the type.
 */
package com.dravodor.mobile.activity.adopt.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

public class AdoptExamIntroActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView startButton, titleView, descriptionView;
    public int examType, passExamId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_exam_intro);
        initView();
    }

    private void initView() {
        context = this;
        examType = getIntent().getIntExtra("type", 0);
        passExamId = getIntent().getIntExtra("pass_exam_id", 0);
        startButton = findViewById(R.id.btn_start);
        titleView = findViewById(R.id.tv_page_title);
        descriptionView = findViewById(R.id.tv_description);
        startButton.setOnClickListener(this);
        descriptionView.setOnClickListener(this);
        if (passExamId == 0) {
            startButton.setText("开始测试");
        } else {
            startButton.setText("继续测试");
        }
        // Types other than 0 or 1 keep the layout's own title and description text.
        if (examType == 0) {
            titleView.setText("领养知识测试");
            descriptionView.setText("我们为领养新手准备了一套关于猫咪领养的知识问答题，通过测试才可继续接下来的领养流程；在这个过程中您可以学习养猫前需要知道的知识、养猫后可能遇到的问题、猫咪领养的条件流程注意事项等，题目均为多选题，完成约需3分钟");
        } else if (examType == 1) {
            descriptionView.setText("我们为送养新手准备了一套关于猫咪送养的知识问答题，通过测试即可发布送养信息；在这个过程中您可以学习猫咪送养要求、送养流程、领养人审核流程及注意事项，题目均为多选题，完成约需1分钟");
            titleView.setText("送养知识测试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // finish removes this screen from the back stack, so leaving the quiz with back
                // does not return to the intro.
                startActivity(new Intent(context, AdoptExamInfoActivity.class).putExtra("last_qid", passExamId).putExtra("type", examType));
                finish();
                break;
        }
    }
}
