/*
 * Opens the video player for a rich-text row, passing the row's video_url after running it through
 * ImageUrls.plainImageUrl. The row is looked up by the position fixed when the listener was
 * created.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.NodeRichtext;
import app.util.ImageUrls;
import app.util.Navigator;

public class RichtextVideoClickListener implements View.OnClickListener {

    public final int position;
    public final RichtextAdapter owner;

    public RichtextVideoClickListener(RichtextAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openVideoPlayer(RichtextAdapter.getContext(owner), ImageUrls.plainImageUrl(((NodeRichtext) RichtextAdapter.getItems(owner).get(position)).getVideo_url()));
    }
}
