/*
 * Shows a pull-to-refresh list of pets on the donate adopt page, and lets the user open an
 * explanation page, submit an apply description or open a more-cities screen. onCreateView
 * inflates the layout and initViews wires the views, the adapter over the pets list and the
 * listeners, each of which is handed this fragment. loadPets posts the lastUpdatedTime cursor, the
 * city code and type "0", then passes the reply to a callback. The progress dialog is shared
 * state: showProgress builds it once and dismissProgress clears it.
 */
package app.adopt.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.AdoptionPetAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.home.PetTabFragment;
import app.ui.dialog.EditTextDialog;
import app.util.Navigator;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Donate adopt page
 */
public class DonateFragment extends Fragment implements View.OnClickListener {
	public Context context;
	public TextView descriptionView;
	public TextView applyView;
	public PullToRefreshScrollView scrollView;
	public List<PetInfo> pets = new ArrayList<PetInfo>();
	public AdoptionPetAdapter petAdapter;
	public ExpandableHeightListView listView;
	public UserInfo user;
	public LinearLayout emptyLayout;
	
	public ProgressDialog progressDialog = null;
	public int lastUpdatedTime = 0;
	
	// Load the next page of pets
	public static void refreshPets(DonateFragment o) {
		// Forwards to the private loadPets, so an outside listener holding the fragment can start
		// a request using the current lastUpdatedTime.
		o.loadPets();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_donate_index, container, false);
		initViews(view);
		return view;
	}
	
	/**
	 * Clears the list and tells the adapter before requesting, so old rows vanish at once, and
	 * resets the cursor to 0 so the request starts from the beginning.
	 */
	public void reloadPets() {
		pets.clear();
		petAdapter.notifyDataSetChanged();
		lastUpdatedTime = 0;
		loadPets();
	}
	
	// Submit the apply description entered in the dialog
	public static void accessSubmitDonateApply(DonateFragment o, String description) {
		// Forwards the dialog's text to the private submitDonateApply, so a listener outside this
		// class can send it.
		o.submitDonateApply(description);
	}
	
	private void initViews(View view) {
		// context and user are set first because the adapter built below uses context.
		context = getActivity();
		user = YMApplication.getInstance().getUserInfo();

		this.scrollView = (PullToRefreshScrollView)view.findViewById(R.id.scroll_wrap);
		this.listView = (ExpandableHeightListView)view.findViewById(R.id.lv_pet);
		this.descriptionView = (TextView)view.findViewById(R.id.tv_description);
		this.applyView = (TextView)view.findViewById(R.id.tv_apply);
		
		this.listView.setExpanded(true);
		// BOTH lets a pull from either end fire the refresh listener.
		this.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		this.scrollView.setOnRefreshListener(new DonateRefreshListener(this));
		
		petAdapter = new AdoptionPetAdapter(context, pets);
		listView.setAdapter(petAdapter);
		listView.setOnItemClickListener(new DonateItemClickListener(this));
		
		emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty_city);
		
		descriptionView.setOnClickListener(this);
		applyView.setOnClickListener(this);
		view.findViewById(R.id.btn_more_city).setOnClickListener(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void submitDonateApply(String description) {
		// The dialog is shown before the post so it covers the request while it runs.
		showProgress("提交中.....");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("description", description);
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(paramsMap, "http://www.appservice.example/API/index.php?r=donate/apply", new DonateApplyCallback(this));
	}
	
	private void loadPets() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		// The int cursor is sent as text; for example 0 becomes "0".
		paramsMap.put("last_updated_time", "" + lastUpdatedTime);
		// The city code is read from the static PetTabFragment field each time a request is built,
		// so a changed city applies to the next load.
		paramsMap.put("city_code", PetTabFragment.cityCode);
		paramsMap.put("type", "0");
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(paramsMap, "http://www.appservice.example/API/index.php?r=petBuy/index", new DonateListCallback(this));
	}
	
	/**
     * Show loading box
     * @param text message to show
     */
	public void showProgress(String text) {
		// An empty or null text shows nothing.
		if (!TextUtils.isEmpty(text)) {
			// The message is set only when the dialog is first built, so a reused dialog keeps its
			// first text until dismissProgress clears it.
			if (progressDialog == null) {
				this.progressDialog = new ProgressDialog(getActivity(), 3);
				progressDialog.setMessage(text);
			}
			
			try {
				progressDialog.show();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * close loading box
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			} finally {
				// Runs even if dismiss throws, so the next showProgress always builds a new dialog
				// with its own message.
				progressDialog = null;
			}
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_description:
			Navigator.openPageDetailByMark(context, "page_donate_adopt", "什么是助养");
			break;
		case R.id.tv_apply:
			// The dialog takes a listener built with this fragment, and asks for five lines of
			// input before it is shown.
			EditTextDialog editTextDialog = new EditTextDialog(context, new DonateApplyInputListener(this));
			editTextDialog.setContentText("请填写您所在的城市，个人情况，需要助养猫咪的情况，以及联系方式", 0);
			editTextDialog.setTitleText("我有需要助养的猫咪", 0);
			editTextDialog.setInputLineCount(5);
			editTextDialog.show();
			break;
		case R.id.btn_more_city:
			startActivity(new Intent(context, PetBuyMoreActivity.class));
			break;
		}
	}
}
