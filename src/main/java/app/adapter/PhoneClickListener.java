/*
 * Builds a dial intent from the tel field of the hospital at the position captured at construction
 * and starts it through the adapter's context, so the dialer opens with the number filled in.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the phone number of the hospital at the bound position.
 */
public class PhoneClickListener implements View.OnClickListener {
	public final CommunityHospitalAdapter owner;
	public final int position;
	public PhoneClickListener(CommunityHospitalAdapter _owner, int _position) { owner = _owner; position = _position; }
	@Override public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.hospitals.get(position).getTel()));
        owner.context.startActivity(intent);
	}
}
