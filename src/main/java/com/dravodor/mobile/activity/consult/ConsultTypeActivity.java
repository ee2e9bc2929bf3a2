/*
 * Shows the consultation types from AppCatalogs.getConsultTypes in a ListView and hands item taps
 * to ConsultTypeItemClickListener, which is given this activity.
 */
package com.dravodor.mobile.activity.consult;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ConsultType;

import app.base.BaseActivity;
import app.consult.ui.ConsultTypeItemClickListener;
import app.adapter.ConsultTypeAdapter;
import app.util.AppCatalogs;

import java.util.List;

/**
 * 咨询类型选择
 */
public class ConsultTypeActivity extends BaseActivity {

	public Context context;

	public ListView typeListView;

	public List<ConsultType> typeList;

	private void initViews() {
		context = this;

		typeListView = (ListView) findViewById(R.id.lv_type);

		// typeList is stored in a field as well as passed to the adapter, so code holding this
		// activity can reach the same list the rows were built from.
		typeList = AppCatalogs.getConsultTypes();
		ConsultTypeAdapter adapter = new ConsultTypeAdapter(context, typeList);
		typeListView.setAdapter(adapter);

		// The listener receives the activity itself, not the context field, so it can reach this
		// class's public members.
		typeListView.setOnItemClickListener(new ConsultTypeItemClickListener(
				ConsultTypeActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_type);

		initViews();
	}

}
