/*
 * Lists notes of one type, chosen by the note_type extra, in a pull-to-refresh list. It fetches
 * pages from the server and offers a button to create a note of the same type. loadNotes sends the
 * type and the lastDate cursor. NoteSortListCallback and NoteSortRefreshListener call back through
 * accessLoadNotes and the public fields. The static instance points to the live screen between
 * initViews and onDestroy.
 */
package com.dravodor.mobile.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.note.NoteSortListener;
import app.note.NoteSortRefreshListener;
import app.note.NoteSortListCallback;
import app.adapter.NoteDetailAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按类型显示动态列表
 */
public class NoteSortListActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    /**
     * Set in initViews and cleared in onDestroy, so it is null whenever no list screen is alive.
     */
    public static NoteSortListActivity instance = null;

    public PullToRefreshListView listView;
    public NoteDetailAdapter noteAdapter;
    /**
     * Sent as last_date with each request. A full reload resets it to 0.
     */
    public int lastDate = 0;//最后的时间
    public List<NoteDetail> notes = new ArrayList<NoteDetail>();
    public int noteType;
    public TextView titleText;//页面标题
    public TextView createButton;//创建按钮
    public PageEmptyView emptyView;

    //供回调类调用
    public static void accessLoadNotes(NoteSortListActivity activity, boolean deleteOld) {
        activity.loadNotes(deleteOld);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_sort_list);

        initViews();

        loadNotes(true);
    }

    private void initViews() {

        context = this;
        instance = this;
        // Defaults to type 1, the weight list, when no extra is given.
        noteType = getIntent().getIntExtra("note_type", 1);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        titleText = (TextView) findViewById(R.id.tv_page_title);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        noteAdapter = new NoteDetailAdapter(context, notes, new NoteSortListener(this));
        listView.setAdapter(noteAdapter);
        // This replaces the earlier PULL_FROM_START, so both pull directions are active and each
        // triggers the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new NoteSortRefreshListener(this));

        //设置页面标题
        if (this.noteType == 1) {
            titleText.setText("体重身长");
        } else if (this.noteType == 4) {
            titleText.setText("记账本");
        } else if (this.noteType == 2) {
            titleText.setText("疫苗保健");
        } else if (this.noteType == 3) {
            titleText.setText("大事件");
        }
        createButton = (TextView) findViewById(R.id.btn_create);
        createButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载动态
     */
    private void loadNotes(boolean deleteOld) {
        String actionUrl = "http://www.app.example/API/index.php?r=note/index";
        // A full reload clears the list and notifies the adapter before the request, so old rows
        // disappear at once, and paging restarts from lastDate 0.
        if (deleteOld) {
            notes.clear();
            noteAdapter.notifyDataSetChanged();
            lastDate = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("note_type", "" + noteType);
        params.put("last_date", "" + lastDate);
        ApiClient httpClient = new ApiClient(this);
        httpClient.postUrl(params, actionUrl, new NoteSortListCallback(this));
    }

    //移除某个日志
    public void removeNote(int nid) {
        // Removes only the first note with a matching nid and leaves the list unchanged if none
        // matches.
        for (int n = 0; n < notes.size(); n++) {
            if (nid == notes.get(n).getNid()) {
                notes.remove(n);
                break;
            }
        }
        this.noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_create) {
            // Types 3 and 2, the event and health kinds, need a tag, so they go through tag
            // selection first; other types open the create screen directly. The list screen then
            // closes.
            if (noteType == NoteCreateActivity.MODE_FILE || noteType == NoteCreateActivity.MODE_VIDEO) {
                startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type", noteType));
            } else {
                startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type", noteType));
            }
            finish();
        }
    }
}
