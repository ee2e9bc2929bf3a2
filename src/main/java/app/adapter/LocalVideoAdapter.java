/*
 * RecyclerView adapter for a grid of local videos, shown as square thumbnails one third of the
 * screen wide, each with a duration label. onBindViewHolder loads the thumbnail with Glide and
 * gives each item a VideoItemClickListener. That listener reads the callback and the list back
 * through the static accessors, and the callback stays null until setListener is called.
 */
package app.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppState;
import app.util.LocalVideoUtils;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.LocalVideoModel;

import java.util.List;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.VideoViewHolder> {
    public List<LocalVideoModel> videos;
    public Context context;
    public OnVideoClickListener listener;

    public LocalVideoAdapter(Context context, List<LocalVideoModel> videos) {
        this.context = context;
        this.videos=videos;
    }

    public static OnVideoClickListener getListener(LocalVideoAdapter adapter) {
        return adapter.listener;
    }

    public static List getVideos(LocalVideoAdapter adapter) {
        return adapter.videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_video,null,false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        LocalVideoModel videoModel=videos.get(position);

        Glide.with(context).load(LocalVideoUtils.toPlayableUrl(videoModel.getVideoPath())).into(holder.thumbnailView);
        // Duration is divided by 1000 before formatting, so 65000 becomes 65.
        holder.durationView.setText(LocalVideoUtils.formatDuration(videoModel.getDuration()/1000L));

        holder.itemView.setOnClickListener(new VideoItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return videos==null?0:videos.size();
    }

    public void setVideos(List<LocalVideoModel> videos) {
        this.videos = videos;
        // Replacing the list redraws every item through notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView durationView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnailView=(ImageView)itemView.findViewById(R.id.iv);
            durationView=(TextView)itemView.findViewById(R.id.tv_duration);

            // Each thumbnail is a square one third of the screen width; a 1080-pixel screen gives
            // 360 by 360.
            int width=AppState.screenWidth/3;

            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) thumbnailView.getLayoutParams();

            layoutParams.width=width;
            layoutParams.height=width;
            thumbnailView.setLayoutParams(layoutParams);
        }
    }

    public interface OnVideoClickListener{
        void onVideoClick(int position,LocalVideoModel video);
    }
}
