/*
 * Shows a form for creating or editing one breeding schedule. onCreate binds the views and reads
 * "sid" from the intent. When "sid" is nonzero, it posts a load request whose ScheduleLoadCallback
 * holds this activity, and applySchedule is the static entry that copies the loaded schedule into
 * the form. Each row opens a text dialog, the date picker, the status list or a parent-picker
 * activity, and the results update the views and the id and status fields. submit checks those
 * fields and posts them all, adding "sid" only when editing an existing schedule.
 */
package com.dravodor.mobile.activity.breeder.schedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;
import com.dravodor.mobile.bean.PetSchedule;

import app.base.BaseActivity;
import app.breeder.schedule.listener.ScheduleDatePickerListener;
import app.breeder.schedule.listener.ScheduleBirthDesTextSetter;
import app.breeder.schedule.listener.ScheduleLoadCallback;
import app.breeder.schedule.listener.ScheduleNoOpClickListener;
import app.breeder.schedule.listener.ScheduleOptionClickListener;
import app.breeder.schedule.listener.ScheduleSaveCallback;
import app.breeder.schedule.listener.ScheduleSpeciesTextSetter;
import app.api.ApiClient;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class BreederScheduleEditActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView submitButton;

    public DatePickerDialog birthDatePicker;

    public TextView birthDateView, speciesView, fatherView, motherView, statusView, birthDesView;

    public PetSchedule schedule;

    /**
     * Zero means a new schedule and any positive value means editing; it is read from the "sid"
     * intent extra, which defaults to 0.
     */
    public int scheduleId;
    /**
     * fatherId and motherId stay 0 until a parent is chosen or loaded, and submit rejects 0.
     * status is an index into statusNames.
     */
    public int fatherId, motherId, status;
    /**
     * Index 0 and index 1 give the two status labels, used both for display and as the items of
     * the status dialog.
     */
    public String[] statusNames = {"未生产", "已生产"};

    /**
     * The two request codes let onActivityResult tell which parent row started the picker.
     */
    public static final int REQUEST_CODE_MOTHER = 1001;
    public static final int REQUEST_CODE_FATHER = 1002;

    // Shows the loaded schedule in the form.
    public static void applySchedule(BreederScheduleEditActivity activity) {
        // Static so the listener classes in another package can reach the private fillForm. The
        // schedule field must already be assigned, because fillForm dereferences it.
        activity.fillForm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_schedule_basic);

        // initViews must run first, because it sets context and scheduleId, which loadSchedule
        // reads.
        initViews();

        loadSchedule();

    }

    private void loadSchedule() {

        // A new schedule has nothing to load, so the form stays empty.
        if (scheduleId == 0) {
            return;
        }


        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("sid", scheduleId + "");
        ApiClient apiClient = new ApiClient(context);
        // The reply arrives asynchronously and is handled by ScheduleLoadCallback, which is given
        // this activity.
        apiClient.postUrl(map, "http://www.app-server.example/API/index.php?r=breeder/petScheduleInfo", new ScheduleLoadCallback(this));
    }

    private void initViews() {
        context = this;

        // A missing extra yields 0, which puts the screen in create mode.
        scheduleId = getIntent().getIntExtra("sid", 0);

        submitButton = (TextView) findViewById(R.id.btn_submit);
        // The button keeps its layout label for new schedules and is relabeled only in edit mode.
        if (scheduleId > 0) {
            submitButton.setText("提交修改");
        }

        birthDateView = (TextView) findViewById(R.id.tv_birth);
        speciesView = (TextView) findViewById(R.id.tv_species);
        fatherView = (TextView) findViewById(R.id.tv_father);
        motherView = (TextView) findViewById(R.id.tv_mother);
        statusView = (TextView) findViewById(R.id.tv_status);
        birthDesView = (TextView) findViewById(R.id.tv_birth_des);

        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_father).setOnClickListener(this);
        findViewById(R.id.rl_mother).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.rl_birth_des).setOnClickListener(this);

        findViewById(R.id.iv_status_help).setOnClickListener(this);
        findViewById(R.id.iv_birth_help).setOnClickListener(this);
        findViewById(R.id.iv_birth_des_help).setOnClickListener(this);


        submitButton.setOnClickListener(this);


        // The picker is built once and reused for every tap. DatePickerDialog months are
        // zero-based, so 2021, 3, 30 opens on 30 April 2021 until the user picks another date.
        birthDatePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new ScheduleDatePickerListener(this), 2021, 3, 30);
    }

    private void fillForm() {
        // Besides the views, this also copies the parent ids and the status into the fields, so an
        // untouched form resubmits the loaded values.
        birthDateView.setText(schedule.getBirth_date());
        speciesView.setText(schedule.getSpecies_des());
        motherId = schedule.getMother_id();
        fatherId = schedule.getFather_id();
        status = schedule.getStatus();
        // The status is used directly as an array index, so a status of 1 shows the second label.
        statusView.setText(statusNames[schedule.getStatus()]);

        // Both parent info objects must be present, or these calls dereference null.
        fatherView.setText(schedule.getFather_info().getName());
        motherView.setText(schedule.getMother_info().getName());
        birthDesView.setText(schedule.getBirth_des());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than RESULT_OK and leaves the previous parent
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FATHER) {
                // A result without "pid" sets the id to 0, which submit then rejects as
                // incomplete.
                fatherId = data.getIntExtra("pid", 0);
                fatherView.setText(data.getStringExtra("name"));
            } else if (requestCode == REQUEST_CODE_MOTHER) {
                motherId = data.getIntExtra("pid", 0);
                motherView.setText(data.getStringExtra("name"));
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_species:
                // The dialog is prefilled with the current text and limited to 2 input lines, and
                // ScheduleSpeciesTextSetter receives the entered value.
                EditTextDialog editTextDialog = new EditTextDialog(context, new ScheduleSpeciesTextSetter(this));
                editTextDialog.setInputLines(2);
                editTextDialog.setTitleText("预计品种花色", 0);
                editTextDialog.setInputText(speciesView.getText().toString());
                editTextDialog.show();
                break;
            case R.id.rl_birth_des:
                EditTextDialog birthDesDialog = new EditTextDialog(context, new ScheduleBirthDesTextSetter(this));
                birthDesDialog.setInputLines(3);
                birthDesDialog.setTitleText("预产期（展示）", 0);
                birthDesDialog.setInputText(birthDesView.getText().toString());
                birthDesDialog.show();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.rl_birth:
                birthDatePicker.show();
                break;
            case R.id.rl_father:
                // The gender extra is 1 for the father row and 2 for the mother row, and the
                // request code routes the chosen parent back to the matching row.
                startActivityForResult(new Intent(context, PetParentSelectActivity.class).putExtra("gender", 1), REQUEST_CODE_FATHER);
                break;
            case R.id.rl_mother:
                startActivityForResult(new Intent(context, PetParentSelectActivity.class).putExtra("gender", 2), REQUEST_CODE_MOTHER);
                break;
            case R.id.rl_status:
                // The items are the statusNames labels, so ScheduleOptionClickListener is given
                // the tapped position, 0 or 1.
                AlertDialog ad = new AlertDialog.Builder(context, DatePickerDialog.THEME_HOLO_LIGHT)
                        .setItems(statusNames, new ScheduleOptionClickListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new ScheduleNoOpClickListener(this)).create();
                ad.show();
                break;


            case R.id.iv_birth_des_help:
                OptionDialog.descriptionDialog(context, "预产期（展示）", "用于繁育计划页面展示，若未生产可填写大致日期，比如XX年XX月XX日，或者XX年XX月中旬等，如果已生产，请填写真实生产日期").show();
                break;
            case R.id.iv_birth_help:
                OptionDialog.descriptionDialog(context, "预产期（排序）", "用于繁育计划排序，日期越小展示越靠前，如果已生产，请选择真实生产日期").show();
                break;
            case R.id.iv_status_help:
                OptionDialog.descriptionDialog(context, "状态说明", "待生产状态会展示在主页繁育计划中，创建窝次前需要先将状态置为已生产").show();
                break;
        }
    }


    private void submit() {

        // All four text rows must be nonempty. The status label is empty only while no status has
        // been loaded or picked.
        if (birthDateView.getText().toString().equals("") || birthDesView.getText().toString().equals("") || speciesView.getText().toString().equals("") || statusView.getText().toString().equals("")) {
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }

        // Both parents must have been chosen or loaded, meaning both ids are nonzero.
        if (fatherId == 0 || motherId == 0) {

            UiUtil.showToast(context, "信息未填写完整");

            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // "sid" is sent only when editing. Whether the schedule is new or existing is told only by
        // its presence, because both cases post to the same endpoint.
        if (scheduleId > 0) {
            map.put("sid", scheduleId + "");
        }
        map.put("father_id", fatherId + "");
        map.put("mother_id", motherId + "");
        // The status goes out as its index number, for example "1", not as its label.
        map.put("status", status + "");
        map.put("birth_des", birthDesView.getText().toString());
        map.put("species_des", speciesView.getText().toString());
        map.put("birth_date", birthDateView.getText().toString());


        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(map, "http://www.app-server.example/API/index.php?r=breeder/petScheduleUpdate", new ScheduleSaveCallback(this));

    }

}
