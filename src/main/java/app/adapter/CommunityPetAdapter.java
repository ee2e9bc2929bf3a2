/*
 * Binds CommunityPet records to a choice row that shows a thumbnail of the cover image and the
 * pet's name. Views are inflated once, cached in a holder set as the row tag, and refilled on each
 * getView call. ImageUrls.thumbImageUrl turns the cover image name into a thumbnail address before
 * Glide loads it.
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
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommunityPetAdapter extends BaseAdapter{
    public Context context = null;
    public List<CommunityPet> pets = null;

    /**
     * The constructor keeps a reference to the caller's list rather than a copy. The caller can
     * therefore change that list and then call notifyDataSetChanged to update the rows.
     */
    public CommunityPetAdapter(Context context, List<CommunityPet> list){
        this.context = context;
        pets = list;
    }

    @Override
    public int getCount(){
        return pets.size();
    }

    @Override
    public Object getItem(int position){
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent){
        CommunityPetViewHolder viewHolder = null;
        // Children are inflated and looked up only when no recycled row is passed in; otherwise
        // the holder stored as the tag is reused.
        if (view == null){
            viewHolder = new CommunityPetViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_community_pet_choose, null);
            viewHolder.avatar = (ImageView)view.findViewById(R.id.iv_avatar);
            viewHolder.nickname = (TextView)view.findViewById(R.id.tv_nickname);
            view.setTag(viewHolder);
        }else{
            viewHolder = (CommunityPetViewHolder) view.getTag();
        }
        // Both fields are set on every call, so a reused row never shows the previous pet's image
        // or name.
        Glide.with(context).load(ImageUrls.thumbImageUrl(pets.get(position).getCover_image())).into(viewHolder.avatar);
        viewHolder.nickname.setText(pets.get(position).getName());
        return view;
    }

    private class CommunityPetViewHolder{
        public TextView nickname;
        public ImageView avatar;
    }
}
