/*
 * Lists the notes of one node, identified by the node_id and node_type extras, loaded from the
 * noteList endpoint in pages keyed by lastDate. loadNotes(true) empties the list and restarts from
 * 0. The refresh, delete and create handlers receive this activity, and reloadNotes gives them
 * access to loadNotes.
 */
package com.dravodor.mobile.activity.breeder.note;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.NoteAdapter;
import app.api.ApiClient;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import breeder.note.handler.NoteCreateClickListener;
import breeder.note.handler.NoteDeleteListener;
import breeder.note.handler.NoteListCallback;
import breeder.note.handler.NoteListRefreshListener;

public class BreederNoteIndexActivity extends BaseActivity
{
    public List<PetbuyNote> notes = new ArrayList<>();
    public ExpandableHeightListView listView;
    public Context context;
    public NoteAdapter noteAdapter;
    /**
     * Paging cursor sent as last_date; this class only ever resets it to 0.
     */
    public int lastDate;
    public int nodeType, nodeId;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_note_list);
        initViews();
        loadNotes(true);
    }

    private void initViews() {
        context = this;

        nodeId = getIntent().getIntExtra("node_id", 0);
        nodeType = getIntent().getIntExtra("node_type", 0);

        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);

        noteAdapter = new NoteAdapter(context, notes, new NoteDeleteListener (this));
        listView.setAdapter(noteAdapter);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from both the top and the bottom of the scroll view.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new NoteListRefreshListener (this));

        findViewById(R.id.btn_create).setOnClickListener(new NoteCreateClickListener (this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.noteListChanged) {
            // The flag is cleared before reloading so one change causes one reload, and
            // needRefreshNotes is raised at the same time.
            AppState.noteListChanged = false;
            AppState.needRefreshNotes = true;
            loadNotes(true);
        }
    }

    private void loadNotes(boolean refresh) {
        if (refresh) {
            // The adapter is notified right after clearing so no stale rows stay on screen.
            // Without refresh, the existing rows remain and the request continues from the current
            // lastDate.
            notes.clear();
            noteAdapter.notifyDataSetChanged();
            lastDate = 0;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("last_date", lastDate + "");
        params.put("node_type", nodeType + "");
        params.put("node_id", nodeId + "");

        new ApiClient(this).postUrl(params, "http://www.breedhub.example/API/index.php?r=breeder/noteList", new NoteListCallback (this));
    }

    public static void reloadNotes(BreederNoteIndexActivity activity, boolean refresh) {
        activity.loadNotes(refresh);
    }
}
