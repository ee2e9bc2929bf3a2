/*
 * Handles a tap on a local video item by passing the stored position and the video at that
 * position to the adapter's listener; it does nothing when no listener is set.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.LocalVideoModel;

public class VideoItemClickListener implements android.view.View.OnClickListener {

    public final LocalVideoAdapter adapter;
    public final int position;

    public VideoItemClickListener(LocalVideoAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (LocalVideoAdapter.getListener(adapter) != null) {
            LocalVideoAdapter.getListener(adapter).onVideoClick(position, (LocalVideoModel) LocalVideoAdapter.getVideos(adapter).get(position));
        }
    }
}
