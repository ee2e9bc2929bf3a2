/*
 * Opens the video player with the video_url of the entry at the stored position, after passing it
 * through ImageUrls.plainImageUrl rather than the normalImageUrl used for the preview image.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.BreederDetail;

import app.util.ImageUrls;
import app.util.Navigator;

public class PlayVideoClickListener implements View.OnClickListener {
	public final BreederDetailContentAdapter owner;
	public final int position;
	public PlayVideoClickListener(BreederDetailContentAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) { Navigator.openVideoPlayer(BreederDetailContentAdapter.getContext(owner), ImageUrls.plainImageUrl(BreederDetailContentAdapter.getBreeders(owner).get(position).getVideo_url())); }
}
