/*
 * Acts as a Glide target that sizes a pet detail row's image before showing it. The target width
 * is the display width less 20dp. Video entries get a height equal to that width, and other
 * entries get a height that follows the drawable's aspect ratio. The drawable is set only after
 * the layout params change.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.config.AppState;
import app.util.DensityUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载完成后按图片比例设置列表项图片的高度。
 */
public class NodeImageTarget extends SimpleTarget<Drawable> {
    private final PetDetailAdapter adapter;
    private final int position;
    private final PetDetailAdapter.ViewHolder holder;

    public NodeImageTarget(
            PetDetailAdapter adapter,
            int position,
            PetDetailAdapter.ViewHolder holder
    ) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@android.support.annotation.NonNull Drawable drawable,
                                @android.support.annotation.Nullable Transition<? super Drawable> transition) {
        int displayWidth = AppState.displayWidth;
        // The target width is AppState.displayWidth minus 20dp. For example, 1080 minus 60px at 3x
        // density gives 1020.
        int rw = displayWidth - DensityUtil.dpToPx(PetDetailAdapter.contextOf(adapter), 20.0F);
        double rh;
        // The type is read from the adapter's list at load time, and TYPE_VIDEO rows become square
        // whatever the thumbnail's shape, for example 1020 by 1020.
        if (PetDetailAdapter.detailsOf(adapter).get(position).getType() == PetDetailAdapter.TYPE_VIDEO) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.ivImg
                    .getLayoutParams();
            rlp.height = rw;
            holder.ivImg.setLayoutParams(rlp);
        } else {
            // Computed in int arithmetic before widening: a 1200x800 drawable with rw 1020 gives
            // 800*1020/1200 = 680, and a drawable with zero intrinsic width throws
            // ArithmeticException.
            rh = drawable.getIntrinsicHeight() * rw / (drawable.getIntrinsicWidth());
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.ivImg
                    .getLayoutParams();
            rlp.height = (int) rh;
            holder.ivImg.setLayoutParams(rlp);
        }

        holder.ivImg.setImageDrawable(drawable);
    }
}
