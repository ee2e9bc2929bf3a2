/*
 * Mall search screen where the user types a keyword or taps a recent or hot tag, and
 * MallProductListActivity is opened with that keyword. Recent keywords are a SearchTag list read
 * and written through ActivityUtils. performSearch records a typed keyword in that list before it
 * navigates. Each time the screen shows, onResume clears the input and rebuilds both tag rows.
 * Listener objects call back in through the static startSearch and showProductList bridges, and
 * the delete icon empties the stored list and hides the recent section.
 */
package com.dravodor.mobile.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.SearchTag;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.base.BaseActivity;
import app.mall.callback.MallSearchEditorActionListener;
import app.mall.callback.MallSearchHotTagClickListener;
import app.mall.callback.MallSearchRecentTagAdapter;
import app.mall.callback.MallSearchRecentTagClickListener;
import app.mall.callback.MallSearchHotTagAdapter;
import app.util.UiUtil;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城专用的搜索界面
 */
public class MallSearchActivity extends BaseActivity implements View.OnClickListener {

	public Context context;
	public EditText searchInput;
	public TextView searchButton;

    // 最近搜索入口
	public RelativeLayout recentLayout;
	public ImageView recentDeleteView;

	// 显示最近搜索
	public TagFlowLayout recentTagLayout;
	// 显示热门搜索
	public TagFlowLayout hotTagLayout;

	// 最近搜索词
	public String[] recentKeywords;
	// 热门搜索词
	public String[] hotKeywords;

	// 供监听器调用
	public static void startSearch(MallSearchActivity activity) {
		activity.performSearch();
	}

	public static void showProductList(MallSearchActivity activity, String keyword) {
		// Opens the results without adding the keyword to recent searches; only performSearch
		// saves keywords.
		activity.openProductList(keyword);
	}

	/**
	 * context is assigned first because focusAndShowKeyboard casts it to Activity.
	 */
	private void initViews() {
		context = this;
		ActivityUtils.init(context);
		searchInput = (EditText) findViewById(R.id.et_search);

		// 第一时间要求输入法获得焦点
		focusAndShowKeyboard(searchInput);

		searchButton = (TextView) findViewById(R.id.tv_search);
		recentLayout = (RelativeLayout) findViewById(R.id.rl_recent);
		recentDeleteView = (ImageView) findViewById(R.id.iv_recent_delete);

		searchButton.setOnClickListener(this);
		searchInput.setOnEditorActionListener(new MallSearchEditorActionListener(this));

        recentTagLayout = (TagFlowLayout) findViewById(R.id.tl_recent);
		recentTagLayout.setOnTagClickListener(new MallSearchRecentTagClickListener(this));

        hotTagLayout = (TagFlowLayout) findViewById(R.id.tl_hot);
        hotTagLayout
				.setOnTagClickListener(new MallSearchHotTagClickListener(this));

		recentDeleteView.setOnClickListener(this);
	}

	/**
	 * 用户输入了搜索词之后，这里保存
	 */
	private void saveRecentKeyword(String keyword) {
		// The list is changed in memory and stored only by the saveSearchTags call at the end. An
		// existing keyword is moved to the end instead of being duplicated, so [a, b, c] plus b
		// becomes [a, c, b].
		List<SearchTag> list = ActivityUtils.getInstance().getSearchTags();

		// -1 means the keyword is not stored yet, and the loop stops at the first match.
		int idx = -1;
		for (int i = 0; i < list.size(); i++) {
			if (keyword.equals(list.get(i).getKeyword())) {
				idx = i;
				break;
			}
		}

		// 如果之前已经存在了，应该将之前的那一个移除
		if (idx > -1) {
			list.remove(idx);
		}
		// The newest keyword always goes at the end, and no length limit is applied here.
		list.add(new SearchTag(keyword));

		ActivityUtils.getInstance().saveSearchTags(list);
	}

	private void openProductList(String keyword) {
		Intent intent = new Intent(context, MallProductListActivity.class);
		intent.putExtra("keyword", keyword);
		startActivity(intent);
	}

	/**
	 * 清空最近搜索
	 */
	private void clearRecentSearches() {
		// An empty list is saved, so the next refreshTagViews reads size 0 and keeps the recent
		// section hidden.
		ActivityUtils.getInstance().saveSearchTags(new ArrayList<SearchTag>());
		recentLayout.setVisibility(View.GONE);
		recentTagLayout.setVisibility(View.GONE);
	}

	/**
	 * 执行搜索
	 */
	private void performSearch() {
		String keyword = searchInput.getText().toString();
		// Only the exact empty string is rejected, with a toast, and nothing is saved or opened.
		if (keyword.equals("")) {
			UiUtil.showToast(context,
                    getResources().getString(R.string.keyword_not_empty));
			return;
		}
		// The keyword is saved before navigating, so onResume finds it in the recent list when the
		// user comes back.
		saveRecentKeyword(keyword);
		openProductList(keyword);
	}

	private void refreshTagViews() {
		// 显示最近搜索的文字
		List<SearchTag> list = ActivityUtils.getInstance().getSearchTags();

		// Entries are copied index for index, so recentKeywords keeps the stored order with the
		// oldest first; running the loop backwards does not change any positions.
		recentKeywords = new String[list.size()];
		for (int i = list.size() - 1; i > -1; i--) {
			recentKeywords[i] = list.get(i).getKeyword();
		}

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// A new adapter is built on every refresh, so the row always reflects the list just read.
		recentTagLayout.setAdapter(new MallSearchRecentTagAdapter(this,
                recentKeywords, layoutInflater));

		// An empty list hides both the section header and the tag row; otherwise both are shown.
		if (list.size() == 0) {
			recentLayout.setVisibility(View.GONE);
			recentTagLayout.setVisibility(View.GONE);
		} else {
			recentLayout.setVisibility(View.VISIBLE);
			recentTagLayout.setVisibility(View.VISIBLE);
		}

		// 显示热门搜索的文字
		hotKeywords = ActivityUtils.getInstance().getHotKeywords().split(",");
		// hotKeywords comes from splitting one comma-separated string, so "a,b,c" gives three
		// tags.
		hotTagLayout.setAdapter(new MallSearchHotTagAdapter(this,
                hotKeywords, layoutInflater));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			performSearch();
			break;

		case R.id.iv_recent_delete:
			clearRecentSearches();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_mall);
		initViews();
	}

	/**
	 * 使输入法获得焦点
	 */
	public void focusAndShowKeyboard(final EditText editText) {

		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		// Focusability is enabled and focus requested first, because showSoftInput acts on the
		// view that has focus.
		editText.requestFocus();

		((Activity) context).getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Besides the window's always-visible soft input mode set above, the keyboard is also
		// asked for directly on this view.
		InputMethodManager inputManager = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(editText, 0);
	}

	@Override
	public void onResume() {
		super.onResume();

        // The input is cleared on every resume so a return from the results starts empty. The tags
        // are rebuilt at the same time so they include any keyword just saved.
        searchInput.setText("");
		refreshTagViews();
	}

}
