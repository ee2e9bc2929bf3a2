/*
 * Shows a list of tag names for a health or event note and hands taps to NoteTagClickListener,
 * which gets this activity and its tagNames and noteType fields. The tag set depends on the
 * note_type extra, which defaults to 2.
 */
package com.dravodor.mobile.activity.note;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.note.NoteTagClickListener;
import app.adapter.NoteTagAdapter;

/**
 * 选择标签分类类型
 */
public class NoteTagSelectActivity extends BaseActivity {

    public Context context;
    public String[] tagNames;//标签名称
    public NoteTagAdapter tagAdapter;//标签适配器
    public ExpandableHeightListView tagListView;
    public int noteType;
    public TextView titleText;//页面标题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);


        initViews();

    }

    private void initViews() {

        context = this;
        // Defaults to 2, the health type, when no extra is given.
        noteType = getIntent().getIntExtra("note_type", NoteCreateActivity.MODE_VIDEO);

        tagListView = (ExpandableHeightListView) findViewById(R.id.lv_duty);
        //页面标题
        titleText = (TextView) findViewById(R.id.tv_page_title);


        //标签区域
        if (noteType == NoteCreateActivity.MODE_VIDEO) {
            tagNames = getResources().getStringArray(R.array.array_note_tag_health);
        } else {
            tagNames = getResources().getStringArray(R.array.array_note_tag_event);
        }
        tagAdapter = new NoteTagAdapter(this, tagNames);
        tagListView.setExpanded(true);
        tagListView.setAdapter(tagAdapter);
        //点击跳转
        tagListView.setOnItemClickListener(new NoteTagClickListener(this));
    }

}
