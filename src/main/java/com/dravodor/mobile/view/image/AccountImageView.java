/*
 * Rebuilds a horizontal row of square thumbnails, each a quarter of the screen width, whenever
 * setData gets a list. A tap stores the whole list in the ActivityUtils singleton and starts
 * PhotoShowActivity with only the tapped index as the "position" extra. The viewer therefore reads
 * the photos from that shared holder.
 */
package com.dravodor.mobile.view.image;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.bean.NodeFile;

import app.manager.ActivityUtils;
import app.util.ImageUrls;

import java.util.List;

/**
 * Row of thumbnails of a list of photos (an account-book entry, a consultation reply, a refund
 * request); a tap opens the photo viewer at that photo.
 */
public class AccountImageView extends LinearLayout {

    public List<NodeFile> files;

    public AccountImageView(Context context) {
        super(context);
    }

    public AccountImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<NodeFile> files) {
        this.files = files;
        // Old thumbnails are removed first, so a null list leaves the row empty instead of still
        // showing the earlier photos.
        removeAllViews();
        if (files == null) {
            return;
        }
        // Example: on a 1080px-wide screen each thumbnail is 270px, with a right margin of 16px
        // (270 / 16, rounded down).
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < files.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 16;
            addView(imageView, params);
            Glide.with(getContext()).load(ImageUrls.thumbImageUrl(files.get(i).getFile_url())).into(imageView);
            // Each listener keeps its own copy of the index, because the changing loop variable
            // cannot be captured.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotos(position);
                }
            });
        }
    }

    private void showPhotos(int position) {
        ActivityUtils.init(getContext());
        ActivityUtils.getInstance().setPhotoList(files);
        getContext().startActivity(new Intent(getContext(), PhotoShowActivity.class).putExtra("position", position));
    }
}
