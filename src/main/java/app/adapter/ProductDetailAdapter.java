/*
 * Renders a product description as a list of typed nodes: plain text, bold text, images and video
 * previews. Every row layout holds views for each kind, and getView hides all except those that
 * match the node's type. Image and video rows share one ImageView whose height switches between a
 * computed video height and the height the layout was inflated with, saved per row in the holder.
 * Only video rows get a click listener, built with the adapter and position; image rows are loaded
 * at original size and fitted to the view.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;

import app.config.AppState;
import app.util.DensityUtil;
import app.util.ImageUrls;

import java.util.List;

public class ProductDetailAdapter extends BaseAdapter {
    /**
     * 常數定義
     */
    public static int TYPE_TEXT = 1;
    /**
     * These type codes are compared with NodeDetail.getType(). They are static but not final, so
     * reassigning one changes how every row is classified.
     */
    public static int TYPE_IMAGE = 2;
    public static int TYPE_VIDEO = 3;
    public static int TYPE_BOLD = 4;

    // 節點內容
    public List<NodeDetail> nodes = null;
    public boolean selectable = false;
    public Context context;
    public Activity activity;

    /**
     * Adapter構造函數
     *
     * @param context 宣告Context
     * @param nodes 節點內容資料
     * */
    public ProductDetailAdapter(Context context, List<NodeDetail> nodes, Activity activity) {
        super();
        this.context = context;
        this.nodes = nodes;
        this.activity = activity;
    }

    public static Context getContext(ProductDetailAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns a raw List, so callers must cast its elements to NodeDetail.
     */
    public static List getNodes(ProductDetailAdapter adapter) {
        return adapter.nodes;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so node data is read from nodes
     * by position.
     */
    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ProductDetailHolder holder;
        if (view == null) {
            holder = new ProductDetailHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_product_detail, null);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
            holder.tvVideoLength = (TextView) view.findViewById(R.id.tv_video_length);
            holder.tvBold=(TextView) view.findViewById(R.id.tv_bold);
            holder.ivImage = (ImageView) view.findViewById(R.id.iv_img);
            holder.ivIplayer = (ImageView) view.findViewById(R.id.iv_player);
            holder.rlVideo=(RelativeLayout) view.findViewById(R.id.rl_video);
            // Saved right after inflation, before any video row resizes the image, so image rows
            // can restore the layout's own height.
            holder.imageHeight = holder.ivImage.getLayoutParams().height;
            view.setTag(holder);
        } else {
            holder = (ProductDetailHolder) view.getTag();
        }

        // The player icon and length are hidden first on every bind and shown again only for video
        // rows. This keeps a recycled video row from showing them on a row of another type.
        holder.ivIplayer.setVisibility(View.GONE);
        holder.tvVideoLength.setVisibility(View.GONE);

        if (nodes.get(position).getType() == TYPE_TEXT || nodes.get(position).getType() == TYPE_BOLD) {

            // Text and bold nodes hide the image area and show exactly one of the two text views.
            holder.ivImage.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            if(nodes.get(position).getType() == TYPE_BOLD){
                holder.tvContent.setVisibility(View.GONE);
                holder.tvBold.setVisibility(View.VISIBLE);
                holder.tvBold.setText(nodes.get(position).getContent());
            }else{
                holder.tvBold.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(nodes.get(position).getContent());
            }
        } else if (nodes.get(position).getType() == TYPE_IMAGE  || nodes.get(position).getType() == TYPE_VIDEO) {

            holder.tvContent.setVisibility(View.GONE);
            holder.tvBold.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.VISIBLE);

            if (nodes.get(position).getType() == TYPE_VIDEO) {
                holder.ivIplayer.setVisibility(View.VISIBLE);
                holder.tvVideoLength.setVisibility(View.VISIBLE);

                // The video preview height is the screen width minus 20dp. For example, a screen
                // 1080 px wide at density 3 gives 1080 - 60 = 1020 px.
                int height=AppState.screenWidth-DensityUtil.dpToPx(context,20.0F);

                // The cast assumes the image sits inside a RelativeLayout; any other parent type
                // would throw ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivImage.getLayoutParams();
                params.height=height;
                // The changed height is restored to the inflated value when the row shows an image.
                holder.ivImage.setLayoutParams(params);

                Glide.with(context)
                        .load(ImageUrls.nodeDetailUrl(nodes.get(position).getImg_url()))
                        .into(holder.ivImage);

                // Only video rows get a click listener; image rows clear it.
                holder.rlVideo.setOnClickListener(new NodeVideoClickListener(this, position));
            } else {
                ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
                params.height = holder.imageHeight;
                holder.ivImage.setLayoutParams(params);
                // Clearing both the listener and the clickable flag stops a recycled video row
                // from reacting to taps once it shows an image.
                holder.rlVideo.setOnClickListener(null);
                holder.rlVideo.setClickable(false);
                // Caching uses every disk strategy. An override of Integer.MIN_VALUE matches
                // Glide's original-size marker, so the image is decoded at full size and then
                // fit-centred, with white shown while it loads and on error.
                Glide.with(context)
                        .load(ImageUrls.nodeDetailUrl(nodes.get(position).getImg_url()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions()
                                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .placeholder(R.color.white)
                                .error(R.color.white)
                                .fitCenter())
                        .into(holder.ivImage);
            }
        }
        return view;
    }

    private class ProductDetailHolder {
        public TextView tvContent;
        public TextView tvBold;
        public ImageView ivImage;
        public ImageView ivIplayer;
        public TextView tvVideoLength;
        public RelativeLayout rlVideo;
        public int imageHeight;
    }

    public void setSelectable(boolean selectable){
        this.selectable=selectable;
    }


}
