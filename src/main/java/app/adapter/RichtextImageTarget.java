/*
 * Glide target that receives the loaded drawable for one rich-text row, sizes that row's image
 * view, then shows the drawable. The width is fixed to the display width less a margin. Video rows
 * get a square area of that size; other rows get a height that keeps the drawable's aspect ratio.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.dravodor.mobile.bean.NodeRichtext;
import app.config.AppState;
import app.util.DensityUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

// 设置图片适配
public class RichtextImageTarget extends SimpleTarget<Drawable> {

    public final int position;
    public final RichtextAdapter.RichtextViewHolder holder;
    public final RichtextAdapter outer;

    public RichtextImageTarget(RichtextAdapter outer, int position, RichtextAdapter.RichtextViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Target width is AppState.displayWidth minus 20dp of margin.
        int si = AppState.displayWidth - DensityUtil.dpToPx(RichtextAdapter.getContext(outer), 20.0F);
        if (((NodeRichtext) RichtextAdapter.getItems(outer).get(position)).getType() == RichtextAdapter.TYPE_VIDEO) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            params.height = si;
            holder.imageView.setLayoutParams(params);
        } else {
            // Example: with a width of 1020px and an 800×600 drawable, the height is 1020*600/800
            // = 765. The arithmetic is done in int, so any fraction is dropped before the cast to
            // double.
            int intrinsicW = resource.getIntrinsicWidth();
            int intrinsicH = resource.getIntrinsicHeight();
            double k = si * intrinsicH / intrinsicW;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            params.height = (int) k;
            holder.imageView.setLayoutParams(params);
        }
        holder.imageView.setImageDrawable(resource);
    }
}
