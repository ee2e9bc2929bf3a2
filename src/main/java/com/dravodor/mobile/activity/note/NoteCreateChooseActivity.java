/*
 * Shows a menu of note kinds and opens the matching next screen, then closes itself. Photo and
 * video open the create screen without a type. Health and event first go to tag selection. Expense
 * and weight open the create screen with types 4 and 1.
 */
package com.dravodor.mobile.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.util.UiUtil;

/**
 * 日常动态选择标签类型
 */
public class NoteCreateChooseActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create_choose);

        initViews();

        UiUtil.setStatusBar(this,"#f5fafafa",true);
    }

    private void initViews() {

        context = this;

        // The container is also clickable; a tap on it matches no case and just reaches finish,
        // closing the menu.
        findViewById(R.id.rl_container).setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
        findViewById(R.id.ll_health).setOnClickListener(this);
        findViewById(R.id.ll_event).setOnClickListener(this);
        findViewById(R.id.ll_money).setOnClickListener(this);
        findViewById(R.id.ll_weight).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pic:
                startActivity(new Intent(context, NoteCreateActivity.class));
                break;
            case R.id.ll_video:
                startActivity(new Intent(context, NoteCreateActivity.class));
                break;
            case R.id.ll_health:
                // MODE_VIDEO and MODE_FILE are passed for their values 2 and 3, which the tag and
                // create screens read as the health and event note types.
                startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type", NoteCreateActivity.MODE_VIDEO));
                break;
            case R.id.ll_event:
                //大事件
                startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type", NoteCreateActivity.MODE_FILE));
                break;
            case R.id.ll_money://账本
                startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type", 4));
                break;
            case R.id.ll_weight://体重身长
                startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type", 1));
                break;
        }
        // Runs after every click, so the menu never stays on the back stack.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
