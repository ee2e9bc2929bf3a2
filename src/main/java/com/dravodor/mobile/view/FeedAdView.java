/*
 * Renders one feed advertisement card from a FeedAdInfo and routes taps on it to a screen chosen
 * by the item's node type. Construction inflates the layout and caches the child views, and
 * setData then fills them. Node type 1 gets the bargain layout; other types get a general layout
 * whose price row and description height depend on the price. setData ends by attaching a
 * FeedAdClick built from this view and the bound item. dispatchNodeClick is the public way into
 * the private onNodeClick, which opens a screen for node types 1 to 11.
 */
package com.dravodor.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallBargainListActivity;
import com.dravodor.mobile.bean.FeedAdInfo;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.ui.listener.FeedAdClick;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.StringUtil;

public class FeedAdView extends LinearLayout {

    public TextView tvNodeName;
    public TextView tvTitle;
    public TextView tvDescription;

    public ImageView ivNode;

    public RelativeLayout rlPrice;
    public MemberPriceView mpPrice;
    public TextView tvSellNum;

    public RelativeLayout rlContainer;

    /**
     * Bargain-only widgets, shown only for node type 1; the general price row rlPrice is hidden in
     * that case.
     */
    public RelativeLayout rlPriceBargain;
    public TextView tvSellNumBargain;
    public MemberPriceView mpPriceBargain;
    public BargainCompareView bcView;

    public View rootView;
    public Context context;

    public FeedAdView(Context context) {
        super(context);
        initViews(context);
    }

    public FeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Static entry that lets outside code reach the private onNodeClick for a given view and item.
     */
    public static void dispatchNodeClick(FeedAdView view, FeedAdInfo feedAdInfo) {
        view.onNodeClick(feedAdInfo);
    }

    @SuppressLint("SetTextI18n")
    public void setData(FeedAdInfo feedAdInfo) {
        // A null item, or an item with no title, leaves the view as it was, including its
        // visibility and its old click listener.
        if (feedAdInfo != null && feedAdInfo.getTitle() != null) {
            // Types above 11 have no destination in onNodeClick and are not bound. This return
            // also skips setVisibility, so the view keeps its earlier state.
            if(feedAdInfo.getNode_type() > 11){
                return;
            }
            setVisibility(View.VISIBLE);
            if(!StringUtil.isEmpty(feedAdInfo.getNode_name())){
                tvNodeName.setText(feedAdInfo.getNode_name());
                tvNodeName.setVisibility(View.VISIBLE);
            }else{
                tvNodeName.setVisibility(View.GONE);
            }
            tvTitle.setText(feedAdInfo.getTitle());
            Glide.with(this).load(ImageUrls.thumbUrl(feedAdInfo.getImage())).into(ivNode);

            // Resets the title to a 7dp left margin and a zero top margin before branching, so a
            // view that earlier showed a price-less item loses the extra 4dp top margin. The cast
            // requires tvTitle's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dpToPx(context, 7.0F), 0, 0, 0);
            tvTitle.setLayoutParams(layoutParams);

            if(feedAdInfo.getNode_type() == 1){
                //特价商品
                bcView.setData(feedAdInfo.getParam());
                bcView.setVisibility(View.VISIBLE);
                rlPriceBargain.setVisibility(View.VISIBLE);
                tvSellNumBargain.setText("已售" + feedAdInfo.getSell_num());
                mpPriceBargain.setPrice(feedAdInfo.getPrice(), feedAdInfo.getPrice());

                rlPrice.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
            }else{
                //其他通用
                bcView.setVisibility(View.GONE);
                rlPriceBargain.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);

                // Example: price 0 takes the else branch, which gives a 4-line description, a
                // title margin of 7dp left and 4dp top, and no price row. Price 25 with sell_num 0
                // shows the price row and a 3-line description, and hides the sold count.
                if (feedAdInfo.getPrice() > 0) {
                    tvDescription.setMaxLines(3);
                    rlPrice.setVisibility(View.VISIBLE);
                    mpPrice.setPrice(feedAdInfo.getPrice(), feedAdInfo.getPrice());
                    if(feedAdInfo.getSell_num() > 0){
                        tvSellNum.setVisibility(View.VISIBLE);
                        tvSellNum.setText("已售" + feedAdInfo.getSell_num());
                    }else{
                        tvSellNum.setVisibility(View.GONE);
                    }
                } else {
                    tvDescription.setMaxLines(4);

                    RelativeLayout.LayoutParams titleLayout = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    titleLayout.setMargins(DensityUtil.dpToPx(context, 7.0F), DensityUtil.dpToPx(context, 4.0F), 0, 0);
                    tvTitle.setLayoutParams(titleLayout);

                    rlPrice.setVisibility(View.GONE);
                }

                tvDescription.setText(feedAdInfo.getDescription());
            }

            // Each bind replaces the previous listener, so a reused view always routes to the
            // latest item.
            rlContainer.setOnClickListener(new FeedAdClick(this,feedAdInfo));
        }
    }

    /**
     * Maps node_type to a destination. Types 1 to 11 each have a case, and any other value,
     * including 0 or a negative, does nothing. Type 1 opens the bargain list without using
     * node_id. Type 6 also passes the title, 7 passes the title and param instead of node_id, and
     * 11 passes param along with node_id.
     */
    private void onNodeClick(FeedAdInfo feedAdInfo){
        switch (feedAdInfo.getNode_type()){
            case 1:
                context.startActivity(new Intent(context, MallBargainListActivity.class));
                break;
            case 2:
                Navigator.openProductDetail(context,feedAdInfo.getNode_id());
                break;
            case 3:
                Navigator.openPetDetail(context,feedAdInfo.getNode_id());
                break;
            case 4:
                Navigator.openServiceDetail(context,feedAdInfo.getNode_id());
                break;
            case 5:
                Navigator.openForumTopic(context,feedAdInfo.getNode_id());
                break;
            case 6:
                Navigator.openPageDetailById(context,feedAdInfo.getNode_id(),feedAdInfo.getTitle());
                break;
            case 7:
                Navigator.openWebPage(context,feedAdInfo.getTitle(),feedAdInfo.getParam());
                break;
            case 8:
                Navigator.openFosterInfo(context,feedAdInfo.getNode_id());
                break;
            case 9:
                Navigator.openMatingDetail(context,feedAdInfo.getNode_id());
                break;
            case 10:
                Navigator.openNgoDetail(context,feedAdInfo.getNode_id());
                break;
            case 11:
                Navigator.openKnowledgeDetail(context, feedAdInfo.getNode_id(), feedAdInfo.getParam());
                break;
            default:
                break;
        }
    }

    /**
     * Stores the context first, then inflates with this view as the parent so the layout's
     * children attach here; the returned rootView is this view itself. Each lookup assumes the
     * layout declares that id with the cast type.
     */
    private void initViews(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.view_feed_ad, this);
        tvNodeName = (TextView) rootView.findViewById(R.id.tv_node_name);
        rlContainer = (RelativeLayout) rootView.findViewById(R.id.rl_container);
        tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
        rlPriceBargain = (RelativeLayout) rootView.findViewById(R.id.rl_price_bargain);
        rlPrice = (RelativeLayout) rootView.findViewById(R.id.rl_price);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        ivNode = (ImageView) rootView.findViewById(R.id.iv_node);

        tvSellNumBargain = (TextView) rootView.findViewById(R.id.tv_sell_num_bargain);
        mpPriceBargain = (MemberPriceView) rootView.findViewById(R.id.mp_price_bargain);

        tvSellNum = (TextView) rootView.findViewById(R.id.tv_sell_num);
        mpPrice = (MemberPriceView) rootView.findViewById(R.id.mp_price);

        bcView = (BargainCompareView) rootView.findViewById(R.id.bc_view);
    }
}
