/*
 * Builds a vertical stack of rows holding up to three equal-width thumbnails each, from at most
 * nine files; a single file gets a fixed 200dp square instead. Each thumbnail holds a PreviewClick
 * carrying its index. openPreview either plays a video or hands the whole list to the
 * ActivityUtils singleton and opens PhotoShowActivity at that index. A file counts as a video when
 * it has a cover url, and that cover is then the thumbnail shown.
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

import java.util.ArrayList;
import java.util.List;

import app.manager.ActivityUtils;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.Navigator;

/**
 * The images of a post in rows of three (one image alone is shown larger). Tapping an image opens
 * the photo viewer on all of them at that image; tapping a video's cover plays the video.
 */
public class ForumImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int MAX_IMAGES = 9;

    public Context context;
    /**
     * Replaced by setData, null included; openPreview looks files up by the index stored in each
     * PreviewClick.
     */
    public List<NodeFile> files = new ArrayList<NodeFile>();

    public ForumImageView(Context context) {
        super(context);
        initView(context);
    }

    public ForumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ForumImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setData(List<NodeFile> files) {
        this.files = files;
        removeAllViews();
        if (files == null || files.size() == 0) {
            return;
        }
        // Files past the ninth are not drawn, but they stay in files and so still reach the photo
        // viewer.
        int count = Math.min(files.size(), MAX_IMAGES);
        int gap = DensityUtil.dpToPx(context, 4);
        // When there are several images, the 100dp is only each thumbnail's height; its width
        // comes from the weights below.
        int size = DensityUtil.dpToPx(context, count == 1 ? 200 : 100);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indices 0, 3 and 6; row is never null at the add below, because
            // index 0 always creates one.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = count == 1
                    ? new LayoutParams(size, size)
                    : new LayoutParams(0, size, 1);
            // The last cell of each row has no right margin, so the row's contents end flush with
            // its edge.
            params.rightMargin = i % COLUMNS == COLUMNS - 1 ? 0 : gap;
            row.addView(image, params);
            Glide.with(context).load(ImageUrls.thumbUrl(imageKey(files.get(i)))).into(image);
            image.setOnClickListener(new PreviewClick(i));
        }
        // Example: five files leave two cells in the second row, so one filler goes into column 2;
        // four files get fillers in columns 1 and 2. A single file skips this because it is not
        // weighted.
        if (count > 1 && count % COLUMNS != 0) {
            // Keeps the images of a short last row the same width as those above.
            for (int i = count % COLUMNS; i < COLUMNS; i++) {
                View filler = new View(context);
                LayoutParams params = new LayoutParams(0, size, 1);
                params.rightMargin = i == COLUMNS - 1 ? 0 : gap;
                row.addView(filler, params);
            }
        }
    }

    /** A video shows its cover image, any other file itself. */
    private static String imageKey(NodeFile file) {
        if (isVideo(file)) {
            return file.getVideo_img_url();
        }
        return file.getFile_url();
    }

    /** A video is the file with a cover image. */
    private static boolean isVideo(NodeFile file) {
        // An empty cover url counts as no cover, so such a file opens in the photo viewer.
        return file.getVideo_img_url() != null && file.getVideo_img_url().length() > 0;
    }

    private void openPreview(int position) {
        if (isVideo(files.get(position))) {
            // Plays the file url through Navigator and skips the photo viewer entirely.
            Navigator.openVideoPlayer(context, ImageUrls.plainImageUrl(files.get(position).getFile_url()));
            return;
        }
        ActivityUtils.init(context);
        ActivityUtils.getInstance().setPhotoList(files);
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private class PreviewClick implements View.OnClickListener {
        private final int position;

        PreviewClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            openPreview(position);
        }
    }
}
