/*
 * Handles taps on MapChooseActivity's POI result list. A tap on a different row makes that PoiItem
 * the selection, centers the map on it at zoom 16 and moves the list highlight to that row.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.dravodor.mobile.activity.common.MapChooseActivity;

/**
 * @desc poi详细信息点击回调接口
 */
public class MapPoiItemClickListener implements AdapterView.OnItemClickListener {

	public final MapChooseActivity activity;

	public MapPoiItemClickListener(MapChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the row that is already selected does nothing, so the camera is not moved again
		// and the list is not redrawn.
		if (position != MapChooseActivity.getPoiAdapter(activity).getSelectedIndex()) {
			MapChooseActivity.setSelectedItem(activity, (PoiItem) MapChooseActivity.getPoiAdapter(activity).getItem(position));
			LatLng latLng = new LatLng(MapChooseActivity.getSelectedItem(activity).getLatLonPoint().getLatitude(),
					MapChooseActivity.getSelectedItem(activity).getLatLonPoint().getLongitude());
			MapChooseActivity.setSearching(activity, true);
			// 移动到点击的item点
			MapChooseActivity.getAMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
			// The adapter's selected index is updated only after the camera move, and the list is
			// redrawn so the highlight follows the new row.
			MapChooseActivity.getPoiAdapter(activity).setSelectedIndex(position);
			MapChooseActivity.getPoiAdapter(activity).notifyDataSetChanged();
		}
	}

}
