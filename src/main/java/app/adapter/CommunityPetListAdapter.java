/*
 * Binds CommunityPet entries to rows of item_community_pet_list with an avatar, a name, a
 * birthday, a gender and sterilize text. A new row is inflated and its views are kept in a holder.
 * Every bind then resizes and reloads the avatar and sets all four texts, so a recycled row shows
 * nothing of the pet it had before. The gender and sterilize codes are mapped to fixed labels.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;

import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid/list adapter for community pets. The list is held by reference, so changes made by the
 * caller show after notifyDataSetChanged.
 */
public class CommunityPetListAdapter extends BaseAdapter{
	public Context context;
	public List<CommunityPet> pets = null;
	public CommunityPetListAdapter(Context context, List<CommunityPet> pets){
		this.context = context;
		this.pets = pets;
	}
	
	@Override
	public int getCount() {
		// A null list passed to the constructor throws here.
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View v = convertView;
        ViewHolder holder;
        // On a fresh row, inflate once and cache the child views in a holder; recycled rows reuse
        // the holder from the tag.
        if(v == null){
            holder = new ViewHolder();
            // Inflated with a null parent, so no layout params are taken from the list here.
            v = LayoutInflater.from(context).inflate(R.layout.item_community_pet_list, null);
            holder.avatar = (ImageView)v.findViewById(R.id.iv_avatar);
            holder.name = (TextView)v.findViewById(R.id.tv_name);
            holder.birth = (TextView)v.findViewById(R.id.tv_birth);
            holder.gender = (TextView)v.findViewById(R.id.tv_gender);
            holder.sterilize = (TextView)v.findViewById(R.id.tv_sterilize);
            v.setTag(holder);
        }else{
            // On this path v and convertView are the same object.
            holder = (ViewHolder)convertView.getTag();
        }
        
        // Resizes the avatar on every bind, recycled rows included, with the arguments 1 and 0.75.
        UiUtil.setViewHeightRatio(context, holder.avatar, 1, 0.75);
        
        // The cover loads through normalImageUrl, not the thumbnail form used by the manage list.
        Glide.with( context ).load( ImageUrls.normalImageUrl(pets.get(position).getCover_image()) ).into(holder.avatar);
        holder.name.setText(pets.get(position).getName());
        // The birthday is shown as the raw string.
        holder.birth.setText(pets.get(position).getBirthday());
        // Gender code 1 and 2 get their own labels; any other value shows the unknown label.
        if(pets.get(position).getGender() == 1){
			holder.gender.setText("公");
		}else if(pets.get(position).getGender() == 2){
			holder.gender.setText("母");
		}else{
			// Example: gender 0 or 3 ends up here.
			holder.gender.setText("性别未知");
		}
		
		// Only 1 counts as sterilized; every other value shows the not-sterilized text.
		if (pets.get(position).getIs_sterilize()==1) {
			holder.sterilize.setText("已绝育");
		}else{
			// Example: is_sterilize 2 shows this text, the same as 0.
			holder.sterilize.setText("未绝育");
		}
        return v;  
	}

    /**
     * Holder for the five child views, kept in the row tag.
     */
    private class ViewHolder{
        public ImageView avatar;
        public TextView name;
        public TextView birth;
        public TextView sterilize;
        public TextView gender;
    }

}
