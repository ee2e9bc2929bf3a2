/*
 * Binds CommunityPet entries to rows of item_community_pet_manage and wires each row's photo
 * button to a PetPhotoClickListener that carries the row's position. The static getPets and
 * getContext accessors let those listeners read the list and the context through the adapter they
 * hold.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageUrls;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;

import java.util.List;

/**
 * List adapter for pet rows showing a thumbnail avatar, the pet name and a photo button. The list
 * is held by reference, so callers change it and then notify the adapter.
 */
public class CommunityPetManageAdapter extends BaseAdapter {

	public Context context;
	/**
	 * The same list object as the caller's; getCount throws if it is null, and a listener that
	 * reads it by position sees later changes.
	 */
	public List<CommunityPet> items = null;

	public CommunityPetManageAdapter(Context context, List<CommunityPet> pets) {
		this.context = context;
		this.items = pets;
	}

	/**
	 * Static accessor for the raw item list, used by listeners that hold only the adapter.
	 */
	public static List getPets(CommunityPetManageAdapter adapter) {
		// Returns the live list, not a copy, so changes made through it change what the adapter
		// shows.
		return adapter.items;
	}

	public static Context getContext(CommunityPetManageAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Rows are recycled, so every field is rebound here on each call, including the click
	 * listener.
	 */
	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		CommunityPetViewHolder holder = null;
		if (v == null) {
			holder = new CommunityPetViewHolder();
			// Inflated with a null parent; the three child views are then kept in the holder on
			// the tag.
			v = LayoutInflater.from(context).inflate(R.layout.item_community_pet_manage, null);
			holder.avatar = (ImageView) v.findViewById(R.id.iv_avatar);
			holder.nickname = (TextView) v.findViewById(R.id.tv_nickname);
			holder.photoButton = (TextView) v.findViewById(R.id.btn_photo);
			v.setTag(holder);
		} else {
			holder = (CommunityPetViewHolder) v.getTag();
		}

		// Uses the thumbnail form of the cover path, unlike the larger image in the pet list
		// adapter.
		Glide.with(context).load(ImageUrls.thumbUrl(items.get(position).getCover_image()))
				.into(holder.avatar);
		// A new listener is made per bind so a recycled row never keeps the position of its
		// previous item.
		holder.photoButton.setOnClickListener(new PetPhotoClickListener(this, position));
		// Reset on every bind so that a recycled row shows the current pet's name.
		holder.nickname.setText(items.get(position).getName());

		return v;

	}

	/**
	 * View holder for a pet row.
	 */
	private class CommunityPetViewHolder {
		public ImageView avatar;
		public TextView nickname;
		public TextView photoButton;
	}

}
