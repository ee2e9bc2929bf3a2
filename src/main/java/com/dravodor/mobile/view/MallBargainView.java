/*
 * Binds one daily bargain product to a card: a date heading, the name, the sold count, the price,
 * a cover thumbnail and a BargainCompareView fed from the bargain's data. initView caches the
 * child views once, and setData fills them.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallBargain;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

public class MallBargainView extends LinearLayout {

    public TextView tvDate;
    public TextView tvName;
    public ImageView ivProduct;

    public TextView tvSellNum;
    public MemberPriceView mpPrice;
    public BargainCompareView bcView;

    public View rootView;

    public MallBargainView(Context context) {
        super(context);
        initView(context);
    }

    public MallBargainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MallBargainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_mall_bargain, this);
        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        ivProduct = (ImageView) rootView.findViewById(R.id.iv_product);
        tvSellNum = (TextView) rootView.findViewById(R.id.tv_sell_num);
        mpPrice = (MemberPriceView) rootView.findViewById(R.id.mp_price);
        bcView = (BargainCompareView) rootView.findViewById(R.id.bc_view);
    }

    /**
     * Binding happens only for a non-null bargain whose pid is not 0. Otherwise nothing changes,
     * so the view neither hides nor clears its earlier content.
     */
    public void setData(MallBargain bargain) {
        if(bargain != null && bargain.getPid() != 0){
            setVisibility(View.VISIBLE);
            // The date text is followed by a fixed bargain-product label, and the sold count gets
            // a sold prefix.
            tvDate.setText(bargain.getToday_date() + "特价商品");
            tvName.setText(bargain.getName());
            tvSellNum.setText("已售" + bargain.getSell_num());
            // The price goes in as both arguments, and the thumbnail URL comes from
            // ImageUrls.thumbUrl applied to the cover image.
            mpPrice.setPrice(bargain.getPrice(), bargain.getPrice());
            Glide.with(this).load(ImageUrls.thumbUrl(bargain.getCover_image())).into(ivProduct);
            bcView.setData(bargain.getBargain());
        }
    }
}
