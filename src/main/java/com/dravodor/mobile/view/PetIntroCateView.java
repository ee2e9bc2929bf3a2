/*
 * Shows pet introduction categories in an ExpandGridView. initView puts a PetIntroCateClick on the
 * grid, and setData loads the category list from AppCatalogs and attaches a new
 * PetIntroCateAdapter over it.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetIntroCate;

import app.adapter.PetIntroCateAdapter;
import app.ui.listener.PetIntroCateClick;
import app.util.AppCatalogs;

import java.util.ArrayList;
import java.util.List;

public class PetIntroCateView  extends LinearLayout {
	public	ExpandGridView	gvIntroduce;
	public	PetIntroCateAdapter cateAdapter;

	public	List<PetIntroCate> introCates	=	new ArrayList<PetIntroCate>();

	public	View rootView;

	public	PetIntroCateView(Context context) {
		super(context);
		initView(context);
	}

	public	PetIntroCateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public	PetIntroCateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context){
		rootView = LayoutInflater.from(context).inflate(R.layout.view_pet_cate, this);
		gvIntroduce	=	(ExpandGridView)rootView.findViewById(R.id.gv_introduce);
		// The click listener is built with this view and the context before any adapter exists.
		gvIntroduce.setOnItemClickListener(new PetIntroCateClick(this,context));
	}

	/**
	 * Each call replaces introCates and builds a fresh adapter instead of updating the old one.
	 * The adapter uses the context passed in here, not the one given at construction.
	 */
	public	void	setData(Context context){
		introCates =  AppCatalogs.getPetIntroCategories();
		cateAdapter	=	new PetIntroCateAdapter(context,introCates);
		gvIntroduce.setAdapter(cateAdapter);
	}
}
