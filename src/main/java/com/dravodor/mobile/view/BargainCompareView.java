package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.util.StringUtil;

public class BargainCompareView extends LinearLayout {
    public View rootView;
    public TextView taobaoPrice;
    public TextView tmallPrice;
    public TextView jdPrice;
    public TextView pddPrice;
    public LinearLayout taobaoLayout;
    public LinearLayout pddLayout;
    public LinearLayout tmallLayout;
    public LinearLayout jdLayout;

    public BargainCompareView(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_bargain_compare, this);
        this.taobaoPrice = (TextView) this.rootView.findViewById(R.id.tv_price_taobao);
        this.tmallPrice = (TextView) this.rootView.findViewById(R.id.tv_price_tmall);
        this.jdPrice = (TextView) this.rootView.findViewById(R.id.tv_price_jd);
        this.pddPrice = (TextView) this.rootView.findViewById(R.id.tv_price_pdd);
        this.taobaoLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_taobao);
        this.pddLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_pdd);
        this.tmallLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_tmall);
        this.jdLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_jd);


    }

    public BargainCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public BargainCompareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }


    public void setData(String priceIndex) {
        if (StringUtil.isEmpty(priceIndex)) {
            return;
        }
        String[] prices = priceIndex.split(",");
        if (prices.length > 0 && Integer.valueOf(prices[0]) > 0) {
            this.taobaoLayout.setVisibility(VISIBLE);
            this.taobaoPrice.setText(prices[0]);
        } else {
            this.taobaoLayout.setVisibility(GONE);
        }
        if (prices.length > 1 && Integer.valueOf(prices[1]) > 0) {
            this.tmallLayout.setVisibility(VISIBLE);
            this.tmallPrice.setText(prices[1]);
        } else {
            this.tmallLayout.setVisibility(GONE);
        }
        if (prices.length > 2 && Integer.valueOf(prices[2]) > 0) {
            this.jdLayout.setVisibility(VISIBLE);
            this.jdPrice.setText(prices[2]);
        } else {
            this.jdLayout.setVisibility(GONE);
        }
        if (prices.length > 3 && Integer.valueOf(prices[3]) > 0) {
            this.pddLayout.setVisibility(VISIBLE);
            this.pddPrice.setText(prices[3]);
        } else {
            this.pddLayout.setVisibility(GONE);
        }
    }

}
