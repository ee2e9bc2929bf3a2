/*
 * Shows a foster room's type, layout and size, and greys out the amenities the room lacks.
 * initView collects five amenity rows in a fixed order: balcony, air conditioning, traffic,
 * elevator and heating. setData then checks one flag per row by its index.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterInfo;

import java.util.ArrayList;
import java.util.List;

public class FosterCircumView  extends LinearLayout {
	/**
	 * The index order must match setData's flag checks; reordering the adds changes which row each
	 * flag greys.
	 */
	public List<LinearLayout> circumItems	=	new ArrayList<>();
	public TextView tvRoomType;
	public TextView tvRoomLayout;
	public TextView tvRoomSize;
	public View rootView;
	public	FosterCircumView(Context context) {
		super(context);
		initView(context);
	}

	public	FosterCircumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public	FosterCircumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.view_foster_circum, this);
		circumItems.add((LinearLayout) rootView.findViewById(R.id.ll_circum_0));
		circumItems.add((LinearLayout) rootView.findViewById(R.id.ll_circum_1));
		circumItems.add((LinearLayout) rootView.findViewById(R.id.ll_circum_2));
		circumItems.add((LinearLayout) rootView.findViewById(R.id.ll_circum_3));
		circumItems.add((LinearLayout) rootView.findViewById(R.id.ll_circum_4));
		tvRoomType = (TextView) rootView.findViewById(R.id.tv_room_type);
		tvRoomLayout = (TextView) rootView.findViewById(R.id.tv_room_layout);
		tvRoomSize = (TextView) rootView.findViewById(R.id.tv_room_size);
	}

	public	void	setData(FosterInfo roomInfo){

		tvRoomType.setText(roomInfo.getRoom_type());
		tvRoomLayout.setText(roomInfo.getRoom_layout());

		// The size is turned into text and gets a square-metre unit suffix.
		tvRoomSize.setText(roomInfo.getRoom_size()+ "平米");
		// 1:	是 0非

		if(roomInfo.getRoom_is_balcony() ==	0	)	{
			// Only a flag of exactly 0 greys a row, and any other value leaves the row as the
			// layout drew it. Nothing here restores a row that was already greyed. For example,
			// room_is_heat 0 gives row 4 the disabled icon and grey text.
			markUnavailable(circumItems.get(0));
		}

		if(	roomInfo.getRoom_is_aircondition() ==	0	){
			markUnavailable(circumItems.get(1));
		}
		if(	roomInfo.getRoom_is_traffic() ==	0	){
			markUnavailable(circumItems.get(2));
		}
		if(	roomInfo.getRoom_is_elevator() ==	0	){
			markUnavailable(circumItems.get(3));
		}
		if(	roomInfo.getRoom_is_heat() ==	0	){
			markUnavailable(circumItems.get(4));
		}
	}

	/**
	 * Expects each amenity row to hold an ImageView at child 0 and a TextView at child 1; any
	 * other arrangement fails the casts.
	 */
	private	void	markUnavailable(LinearLayout itemView){
		ImageView ivIcon =	(ImageView)itemView.getChildAt(0);
		TextView	tvContent	=	(TextView)itemView.getChildAt(1);
		ivIcon.setImageResource(R.drawable.icon_foster_diable);
		tvContent.setTextColor(getResources().getColor(R.color.grey_more));
	}
}
