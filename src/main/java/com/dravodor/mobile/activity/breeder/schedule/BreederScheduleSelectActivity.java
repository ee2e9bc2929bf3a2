/*
 * Lists breeding schedules filtered by the "status" intent extra, inside a pull-to-refresh scroll
 * view. Each request posts the current lastDate and status, and ScheduleSelectCallback handles the
 * reply with this activity. An init request first empties the list and the cursor.
 * requestSchedules is the static entry that the refresh listener and other classes can use to load
 * again.
 */
package com.dravodor.mobile.activity.breeder.schedule;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.breeder.schedule.listener.ScheduleSelectCallback;
import app.breeder.schedule.listener.ScheduleSelectItemClickListener;
import app.breeder.schedule.listener.ScheduleSelectRefreshListener;
import app.adapter.PetScheduleAdapter;
import app.api.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederScheduleSelectActivity extends BaseActivity {

    public Context context;
    public int status;
    public PullToRefreshScrollView scrollView;

    public List<PetSchedule> schedules = new ArrayList<PetSchedule>();

    public ExpandableHeightListView listView;
    public PetScheduleAdapter adapter;

    /**
     * The paging cursor sent as "last_date". It is empty for the first request and after every
     * init load.
     */
    public String lastDate = "";

    /**
     * Static so listener classes elsewhere can start a load. true starts over from an empty list.
     */
    public static void requestSchedules(BreederScheduleSelectActivity activity, boolean init) {
        activity.loadSchedules(init);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_schedule_select);

        initViews();

        loadSchedules(true);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void initViews() {
        context = this;

        // Without the extra, the status filter is 0.
        status = getIntent().getIntExtra("status", 0);


        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        // Expanded mode makes the list lay out at full height inside the scroll view rather than
        // scrolling on its own.
        listView.setExpanded(true);
        adapter = new PetScheduleAdapter(context, schedules);
        listView.setAdapter(adapter);


        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pull-down as well as pull-up gestures, and ScheduleSelectRefreshListener
        // handles both.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ScheduleSelectRefreshListener(this));


        listView.setOnItemClickListener(new ScheduleSelectItemClickListener(this));

    }


    private void loadSchedules(final boolean init) {

        if (init) {
            // The list is cleared and redrawn at once, so old rows disappear before the reply
            // arrives. A non-init call keeps both the rows and the cursor.
            schedules.clear();
            adapter.notifyDataSetChanged();
            lastDate = "";
        }

        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("last_date", lastDate + "");
        map.put("status", status + "");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(map, "http://www.app-server.example/API/index.php?r=breeder/petScheduleList", new ScheduleSelectCallback(this));


    }
}
