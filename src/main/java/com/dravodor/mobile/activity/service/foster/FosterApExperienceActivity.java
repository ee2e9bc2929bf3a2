/*
 * Lets the user edit the pet-care experience text of a foster application. The input is prefilled
 * from AppState.fosterApply, and the send button's listener receives the activity so that
 * postExperience can send the text as pet_experience to the application update endpoint, with
 * ExperienceCallback handling the reply.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.foster.task.ExperienceCallback;
import app.foster.task.ExperienceSubmitListener;
import app.api.ApiClient;
import app.config.AppState;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 寄养申请 经验填写
 *
 */
public class FosterApExperienceActivity extends BaseActivity {

	public Context context;
	public TextView sendButton;
	public EditText experienceInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foster_experience);
		initViews();

	}

	private void initViews() {

		context = this;
		sendButton = (TextView) findViewById(R.id.btn_send);
		sendButton.setOnTouchListener(UiUtil.touchListener);
		sendButton.setOnClickListener(new ExperienceSubmitListener(this));
        experienceInput = (EditText) findViewById(R.id.et_experience);
        // AppState.fosterApply is read here without a null check, so the application object must
        // exist before this screen opens; empty saved text leaves the input blank.
        if (!StringUtil.isEmpty(AppState.fosterApply.getPet_experience()))
            experienceInput.setText(AppState.fosterApply.getPet_experience());

	}

	/**
	 * A static entry point so code outside the class can trigger the private post for a given
	 * activity.
	 */
	public static void postExperience(FosterApExperienceActivity activity) {
		activity.postExperience();
	}

	/**
	 * 数据回传
	 */
	private void postExperience() {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pet_experience", experienceInput.getText().toString());
		new ApiClient(this).postUrl(params, "http://www.app-host.example/API/index.php?r=fosterApply/update", new ExperienceCallback(this));

	}

}
