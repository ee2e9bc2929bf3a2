/*
 * Shows community statistics and starts the join flow. onCreate posts an empty request to the
 * intro endpoint; CommunityIntroRequestCallback hands the JSON to showIntro through
 * invokeShowIntro, and showIntro writes five counters into their text views. The join button opens
 * CityChooseActivity for a result. A successful result opens CommunityChooseActivity with the
 * chosen city name and code, and then this screen finishes.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CityChooseActivity;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.team.CommunityIntroRequestCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 伴宠社区
 */
public class CommunityIntroActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
    public TextView tvTeamNum;
    public TextView tvMemberNum;
    public TextView tvPetNum;
    public TextView tvAdoptNum;
    public TextView tvSterilizeNum;

	/**
	 * Request code that onActivityResult matches to recognise the city picker's result.
	 */
	public static final int REQUEST_CITY = 1103;

	// 供回调类调用
	public static void invokeShowIntro(CommunityIntroActivity activity, JSONObject info) {
		activity.showIntro(info);
	}

	private void loadIntro() {
		HashMap<String, String> params = new HashMap<>();
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=community/intro", new CommunityIntroRequestCallback(this));
	}

	private void initViews() {
		context = this;
        tvTeamNum = (TextView)findViewById(R.id.tv_team_num);
        tvMemberNum = (TextView)findViewById(R.id.tv_member_num);
        tvPetNum = (TextView)findViewById(R.id.tv_pet_num);
        tvAdoptNum = (TextView)findViewById(R.id.tv_adopt_num);
        tvSterilizeNum = (TextView)findViewById(R.id.tv_sterilize_num);
		findViewById(R.id.btn_join).setOnClickListener(this);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker or any other request code, so the user stays on this screen.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            String code = data.getStringExtra("city_code");
            String name = data.getStringExtra("city_name");
            startActivity(new Intent(context, CommunityChooseActivity.class).putExtra("city_name", name).putExtra("city_code", code));
            // Finishing here means Back from the community chooser skips this intro screen.
            finish();
        }
    }

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.btn_join :
				startActivityForResult(new Intent(context, CityChooseActivity.class), REQUEST_CITY);
				break;

			default :
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_intro);

		initViews();
		loadIntro();
	}

    /**
     * 展示数据
     */
    private void showIntro(JSONObject info) {
        // getInt throws when a key is missing or not numeric. The catch then skips that field and
        // every field after it, which keep their earlier text; if pet_num were missing, team_num
        // and member_num would update but the last three would not.
        try {
            tvTeamNum.setText(info.getInt("team_num") + "");
            tvMemberNum.setText(info.getInt("member_num") + "");
            tvPetNum.setText(info.getInt("pet_num") + "");
            tvAdoptNum.setText(info.getInt("adopt_num") + "");
            tvSterilizeNum.setText(info.getInt("sterilize_num") + "");
        } catch(Exception e) {
        }
    }

}
