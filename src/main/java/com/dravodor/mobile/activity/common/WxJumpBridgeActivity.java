/*
 * Handles incoming links. With no logged-in user it opens SplashActivity. Otherwise it reads a
 * JSON "params" query value from the intent URI and opens MainActivity with node_type, node_id and
 * is_from_h5 extras, falling back to a plain MainActivity when parsing fails. It never sets a
 * layout of its own.
 */
package com.dravodor.mobile.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;

import org.json.JSONObject;

/**
 *  微信跳转桥接页面
 *
 */
public class WxJumpBridgeActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleJumpParams();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	private void openMainActivity() {
		startActivity(new Intent(WxJumpBridgeActivity.this, MainActivity.class));
	}
	
	private void handleJumpParams(){
		UserInfo user = YMApplication.getInstance().getUserInfo();
		if (user == null) {
			Intent intent = new Intent(WxJumpBridgeActivity.this, SplashActivity.class);
			startActivity(intent);
			return;
		}
		Intent intent = getIntent();
		Uri uri = intent.getData();
		String params = uri.getQueryParameter("params");
		boolean valid = true;
		// Any exception, such as a missing key, a non-integer value or malformed JSON, leads to
		// the fallback; e.g. params={"node_type":2,"node_id":15} opens MainActivity with node_type
		// 2, node_id 15 and is_from_h5 true.
		try {
			JSONObject json = new JSONObject(params);
			int nodeType = json.getInt("node_type");	// 节点类型
			int nodeId = json.getInt("node_id");		// 节点id
			Intent intent2 = new Intent(WxJumpBridgeActivity.this, MainActivity.class)
											.putExtra("is_from_h5", true)
											.putExtra("node_type", nodeType)
											.putExtra("node_id", nodeId);
			startActivity(intent2);
			valid = true;
		} catch (Exception e1) {
			valid = false;
		}
		if (!valid) {
			openMainActivity();
		}
		// Reached on every logged-in path, so after forwarding the bridge does not stay on the
		// back stack.
		finish();
	}
}
