/*
 * Shows the four adoption steps for the pet given by the "pid" extra and lets the user open each
 * one or submit the application. Each time the screen resumes, loadApplyInfo posts a request whose
 * ApplyLoadCallback gets this activity. The loaded record lives in adoptApply, and refreshStatus
 * re-renders the step labels and the next button from it. The next button posts the submit
 * request, handled by ApplySubmitCallback. Step taps that read adoptApply are ignored until it has
 * been set.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.exam.AdoptExamIntroActivity;
import com.dravodor.mobile.bean.AdoptApply;

import app.api.ApiClient;
import app.base.BaseActivity;
import adopt.apply.callback.ApplyLoadCallback;
import adopt.apply.callback.ApplySubmitCallback;
import app.manager.ActivityUtils;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * Lists the four adoption checklist steps (conditions, agreement, knowledge
 * test, application form) and enables submitting the application once all
 * of them are done.
 */
public class AdoptApplyActivity extends BaseActivity implements View.OnClickListener
{
    public Context context;

    public TextView conditionText;
    public TextView agreementText;
    public TextView studyText;
    public TextView formText;

    public RelativeLayout conditionLayout;
    public RelativeLayout agreementLayout;
    public RelativeLayout studyLayout;
    public RelativeLayout formLayout;

    public TextView nextButton;

    /**
     * Pet id from the "pid" extra; 0 means the extra was missing, which initViews treats as a
     * parameter error and finishes the screen.
     */
    public int petId = 0;
    /**
     * Latest record from the apply-info request; it stays null until the first load, and onClick
     * guards against that.
     */
    public AdoptApply adoptApply;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adoption_apply);
        initViews();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume, not only in onCreate, lets the statuses change after the user
        // comes back from the condition, agreement, exam or form screen.
        loadApplyInfo();
    }

    private void initViews()
    {
        context = this;
        ActivityUtils.init(this);
        petId = getIntent().getIntExtra("pid", 0);
        if(petId == 0){
            UiUtil.showToast(context, "参数错误");
            this.finish();
        }

        nextButton = (TextView) findViewById(R.id.btn_next);

        conditionText = (TextView) findViewById(R.id.tv_condition);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        studyText = (TextView) findViewById(R.id.tv_study);
        formText = (TextView) findViewById(R.id.tv_form);

        conditionLayout = (RelativeLayout) findViewById(R.id.rl_condition);
        agreementLayout = (RelativeLayout) findViewById(R.id.rl_agreement);
        studyLayout = (RelativeLayout) findViewById(R.id.rl_study);
        formLayout = (RelativeLayout) findViewById(R.id.rl_form);

        conditionLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        studyLayout.setOnClickListener(this);
        formLayout.setOnClickListener(this);

        nextButton.setOnTouchListener(UiUtil.touchListener);
        nextButton.setOnClickListener(this);
    }

    /**
     * Renders the four step labels and the next button from adoptApply, which must be non-null
     * when this runs.
     */
    private void updateStatusViews()
    {
        // Each pass flag is 0 for a step not yet done, and any other value counts as done and is
        // shown in the main color. isPassed stays true only if all four flags are non-zero.
        boolean isPassed = true;
        if(adoptApply.getPass_is_condition() == 0){
            conditionText.setText("（未确认）");
            conditionText.setTextColor(getResources().getColor(R.color.font_spec));
            isPassed = false;
        }else{
            conditionText.setText("（已确认）");
            conditionText.setTextColor(getResources().getColor(R.color.main));
        }

        if(adoptApply.getPass_is_agreement() == 0){
            agreementText.setText("（未同意）");
            agreementText.setTextColor(getResources().getColor(R.color.font_spec));
            isPassed = false;
        }else{
            agreementText.setText("（已同意）");
            agreementText.setTextColor(getResources().getColor(R.color.main));
        }

        if(adoptApply.getPass_is_exam() == 0){
            studyText.setText("（未通过）");
            studyText.setTextColor(getResources().getColor(R.color.font_spec));
            isPassed = false;
        }else{
            studyText.setText("（已通过）");
            studyText.setTextColor(getResources().getColor(R.color.main));
        }

        if(adoptApply.getPass_is_form() == 0){
            formText.setText("（未填写）");
            formText.setTextColor(getResources().getColor(R.color.font_spec));
            isPassed = false;
        }else{
            formText.setText("（已填写）");
            formText.setTextColor(getResources().getColor(R.color.main));
        }

        // With every step done, an auth status of 2 disables and relabels the button, and any
        // other status makes it clickable with the main background. If a step is missing, the
        // button is disabled with the outline background.
        if(isPassed){
            if(adoptApply.getAdopt_auth_status() == 2){
                nextButton.setClickable(false);
                nextButton.setText("申请审核中");
                nextButton.setBackgroundResource(R.drawable.btn_full_list_line);
            }else{
                nextButton.setClickable(true);
                nextButton.setBackgroundResource(R.drawable.btn_full_main);
            }
        }else{
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.btn_full_list_line);
        }
    }

    /**
     * Static entry point that lets code holding the activity instance re-render the statuses from
     * its current adoptApply.
     */
    public static void refreshStatus(AdoptApplyActivity activity)
    {
        activity.updateStatusViews();
    }

    private void loadApplyInfo()
    {
        // The loading indicator is shown before the request starts; no parameters are put in the
        // map.
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/applyInfo", new ApplyLoadCallback(this));
    }

    private void submitApply()
    {
        // Reached from the next button, whose clickability is set by updateStatusViews.
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/applySubmit", new ApplySubmitCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Every branch except the form and submit reads adoptApply, so those clicks are ignored
        // until the first load completes.
        if(adoptApply == null && view.getId() != R.id.rl_form && view.getId() != R.id.btn_next){
            return;
        }
        switch (view.getId()){
            case R.id.rl_condition:
                // The step's current flag value travels with the intent as the "value" extra, next
                // to a type constant that selects the page.
                startActivity(new Intent(context, AdoptWebActivity.class).putExtra("type", AdoptWebActivity.TYPE_CONDITION).putExtra("value", adoptApply.getPass_is_condition()));
                break;
            case R.id.rl_agreement:
                startActivity(new Intent(context, AdoptWebActivity.class).putExtra("type", AdoptWebActivity.TYPE_AGREEMENT).putExtra("value", adoptApply.getPass_is_agreement()));
                break;
            case R.id.rl_study:
                // An exam already passed is not retaken and only shows a toast. Otherwise the exam
                // intro opens with type 0 and the stored exam id.
                if(adoptApply.getPass_is_exam() == 1){
                    UiUtil.showToast(context, "已通过知识测试");
                }else{
                    startActivity(new Intent(context, AdoptExamIntroActivity.class).putExtra("type", 0).putExtra("pass_exam_id", adoptApply.getPass_exam_id()));
                }
                break;
            case R.id.rl_form:
                startActivity(new Intent(context,AdoptFormActivity.class));
                break;
            case R.id.btn_next:
                submitApply();
                break;
        }
    }
}
