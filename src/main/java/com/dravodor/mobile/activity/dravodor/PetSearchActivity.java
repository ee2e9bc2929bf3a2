/*
 * Search screen that looks up pets by an entered search id and lists the matches, along with the
 * team the pet belongs to. A button tap and an editor action both lead, through listener classes
 * and the static bridges, to searchPets, which checks the input and posts the id. The reply goes
 * to PetSearchCallback. updateTeamInfo expects the public team field to be set before it runs.
 */
package com.dravodor.mobile.activity.dravodor;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.TeamInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.pet.actions.PetSearchClickListener;
import app.pet.actions.PetSearchEditorListener;
import app.pet.actions.PetSearchItemClickListener;
import app.pet.actions.PetSearchTeamClickListener;
import app.pet.actions.PetSearchCallback;
import app.adapter.AdoptionPetAdapter;
import app.api.ApiClient;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物搜索
 */
public class PetSearchActivity extends BaseActivity {

	public Context context;

	public EditText searchInput;		// 搜索框
	public ImageView searchButton;	// 搜索按钮

	public LinearLayout listLayout;				// 列表wrap
	public RelativeLayout teamLayout;		// 认领团队
	public TextView teamNameText;					// 认领团队名
	public TextView teamAddressText;				// 认领团队地址
	public ExpandableHeightListView petListView;	// 宠物列表
	public AdoptionPetAdapter petAdapter;	// 适配器
	/**
	 * The adapter is built over this list once, in initViews.
	 */
	public List<PetInfo> pets = new ArrayList<PetInfo>();

	public TeamInfo team;	// 宠物所属团队信息

	// 供外部监听器调用
	public static void callSearchPets(PetSearchActivity activity) {
		activity.searchPets();
	}

	public static void callUpdateTeamInfo(PetSearchActivity activity) {
		activity.updateTeamInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pet_search);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		context = this;

		searchInput = (EditText) findViewById(R.id.et_search);
		searchButton = (ImageView) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new PetSearchClickListener(this));
		searchInput.setOnEditorActionListener(new PetSearchEditorListener(this));

		listLayout = (LinearLayout) findViewById(R.id.ll_pet);
		teamLayout = (RelativeLayout) findViewById(R.id.rl_team);

		teamNameText = (TextView) findViewById(R.id.tv_team_name);
		teamAddressText = (TextView) findViewById(R.id.tv_team_address);

		// 初始化List并使用它
		petListView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		// Expanded mode is set before the adapter is attached.
		petListView.setExpanded(true);
		petAdapter = new AdoptionPetAdapter(context, pets);
		petAdapter.setShowLiveTag(false);
		petListView.setAdapter(petAdapter);
		petListView.setOnItemClickListener(new PetSearchItemClickListener(this));
	}

	/**
	 * 根据搜索编号搜索宠物
	 */
	private void searchPets() {
		String search_id = searchInput.getText().toString();

		// Only an exactly empty string is rejected; input made of spaces is still sent as the
		// search id.
		if (search_id.equals("")) {
			UiUtil.showToast(context, getResources().getString(R.string.keyword_not_empty));
			return;
		}

		// Loading is shown only after the input check passes, so an empty search never raises the
		// indicator.
		showLoading();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("search_id", search_id);
		new ApiClient(this).postUrl(params, "http://www.service.example/API/index.php?r=pet/search", new PetSearchCallback(this));
	}

	/**
	 * 更新团队数据预览
	 */
	private void updateTeamInfo() {
		// team must be non-null here; the team name is shown followed by the suffix 的领养小站.
		teamNameText.setText(team.getName() + "的领养小站");
		teamAddressText.setText(team.getLoc_address());
		// The team row becomes clickable only once team info has been shown.
		teamLayout.setOnClickListener(new PetSearchTeamClickListener(this));
	}

}
