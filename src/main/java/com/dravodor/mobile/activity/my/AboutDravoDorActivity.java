/*
 * Shows the about screen and, for taps on its agreement and privacy rows, opens an in-app web page
 * through Navigator with a fixed title and URL for each.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.util.Navigator;

public class AboutDravoDorActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate before the click listeners are attached, so onClick always finds it filled.
	 */
	public Context context;
	
	private void initContext() {
		context = this;
	}
	

	@Override
	public void onResume() {
		super.onResume();

	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_dravodor);
        
        initContext();
        
        findViewById(R.id.rl_agreement).setOnClickListener(this);
        findViewById(R.id.rl_privacy).setOnClickListener(this);
    }


	@Override
	public void onClick(View v) {
		// Only the two rows registered in onCreate send clicks here; any other id matches no case
		// and does nothing.
		switch (v.getId()) {
			case R.id.rl_agreement:
				Navigator.openWebPage(context, "用户协议", "https://www.appsite.example/index.php/Index/mobile/agreement");
				break;
			case R.id.rl_privacy:
				Navigator.openWebPage(context, "隐私政策", "https://www.appsite.example/index.php/Index/index/privacy");
				break;
		}
	}
}
