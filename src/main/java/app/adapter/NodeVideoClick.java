/*
 * Plays the video of a pet detail entry by passing its video_url through ImageUrls.plainImageUrl
 * and handing the result to Navigator.openVideoPlayer with the adapter's context.
 */
package app.adapter;

import android.view.View;

import app.util.ImageUrls;
import app.util.Navigator;

public class NodeVideoClick implements View.OnClickListener {
    private final PetDetailAdapter adapter;
    private final int position;

    public NodeVideoClick(PetDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String url = ImageUrls.plainImageUrl(PetDetailAdapter.detailsOf(adapter).get(position).getVideo_url());
        Navigator.openVideoPlayer(PetDetailAdapter.contextOf(adapter), url);
    }
}
