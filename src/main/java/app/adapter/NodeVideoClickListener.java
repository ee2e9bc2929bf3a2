/*
 * Plays the video of the node at a fixed position when clicked. It casts the adapter's node entry
 * to NodeDetail, passes its video URL through ImageUrls.plainImageUrl and opens the video player.
 * The cast throws if the entry is not a NodeDetail.
 */
package app.adapter;

import android.view.View;

import app.util.ImageUrls;
import app.util.Navigator;

import com.dravodor.mobile.bean.NodeDetail;

public class NodeVideoClickListener implements View.OnClickListener {
  public final ProductDetailAdapter adapter;
  public final int position;

  public NodeVideoClickListener(ProductDetailAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Navigator.openVideoPlayer(ProductDetailAdapter.getContext(adapter),
        ImageUrls.plainImageUrl(((NodeDetail) ProductDetailAdapter.getNodes(adapter).get(position)).getVideo_url())
    );
  }
}
