package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.config.AppState;
import app.util.DensityUtil;

/**
 * Sizes the ImageView from the loaded image, with the target width equal to AppState.displayWidth
 * minus 20dp.
 */
public class ImageSizeTarget extends SimpleTarget<Drawable> {
    public final BreederDetailContentAdapter owner;
    public final int position;
    public final BreederDetailContentAdapter.BreederDetailViewHolder holder;

    public ImageSizeTarget(BreederDetailContentAdapter owner, int position, BreederDetailContentAdapter.BreederDetailViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        int targetWidth = AppState.displayWidth - DensityUtil.dpToPx(BreederDetailContentAdapter.getContext(owner), 20.0F);
        // Video rows get a height equal to the target width.
        if (BreederDetailContentAdapter.getBreeders(owner).get(position).getType() == BreederDetailContentAdapter.TYPE_VIDEO) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.height = targetWidth;
            holder.imageView.setLayoutParams(layoutParams);
        } else {
            // The product is computed in int before the division, so the fraction is dropped; e.g.
            // 600x400 with targetWidth 1000 gives 1000*400/600 = 666. A zero intrinsic width throws.
            double scaledHeight = resource.getIntrinsicHeight() * targetWidth / resource.getIntrinsicWidth();
            //改变ImageView 的高
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.height = (int) scaledHeight;
            holder.imageView.setLayoutParams(layoutParams);
        }
        holder.imageView.setImageDrawable(resource);
    }
}
