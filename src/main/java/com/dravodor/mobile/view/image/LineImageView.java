package com.dravodor.mobile.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import app.util.ImageUrls;

/**
 * A single row of image thumbnails, one per file, e.g. the photos attached to a refund request.
 */
public class LineImageView extends LinearLayout {

    public LineImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the row with one square thumbnail per file, in list order.
     */
    public void setData(List<NodeFile> files) {
        removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < files.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 16;
            addView(image, params);
            Glide.with(getContext()).load(ImageUrls.thumbUrl(files.get(i).getFile_url())).into(image);
        }
    }
}
