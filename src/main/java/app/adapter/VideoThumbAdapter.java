/*
 * Shows a growing list of video frame bitmaps as thumbnails in a RecyclerView. Bitmaps are
 * appended one at a time with addBitmap, which refreshes the whole list each time so the new frame
 * appears. Each thumbnail's width is set once, when its holder is created.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravodor.mobile.R;
import app.util.VideoFrameUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoThumbAdapter extends RecyclerView.Adapter {

    public List<Bitmap> bitmaps = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;

    public VideoThumbAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the one just added.
     */
    public void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ThumbHolder) holder).thumb.setImageBitmap(bitmaps.get(position));
    }

    private final class ThumbHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;

        public ThumbHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumb.getLayoutParams();
            // Integer division: with a CONTENT_WIDTH of 1000, each thumbnail is 100px wide, so ten
            // thumbnails fill that width; a remainder, as with 1005, is dropped.
            params.width = VideoFrameUtils.CONTENT_WIDTH / 10;
            thumb.setLayoutParams(params);
        }
    }
}
