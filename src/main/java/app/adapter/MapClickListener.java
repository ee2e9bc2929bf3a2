/*
 * Passes the name, longitude and latitude of the hospital at the stored position to
 * Navigator.openMapShow, read from the adapter's public fields when clicked.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

public class MapClickListener implements View.OnClickListener {
	public final CommunityHospitalAdapter owner;
	public final int position;
	public MapClickListener(CommunityHospitalAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) {
        Navigator.openMapShow(owner.context, owner.hospitals.get(position).getName(), owner.hospitals.get(position).getLongitude(), owner.hospitals.get(position).getLatitude());
	}
}
