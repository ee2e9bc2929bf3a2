/*
 * Shows a user's pets as rows with a name, a one-line summary and a round thumbnail avatar. Two
 * flags shape each row. showNoteCount, fixed at construction, decides whether the summary ends
 * with the note count or the post count. editMode, changed through setEditMode, hides the arrow
 * and lets the adoption tag appear for pets whose from_type is above 0. setEditMode only stores
 * the flag, so a row on screen changes only when getView next runs for it.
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
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

/**
 * 用户个人页的小猫信息
 */

public class UserPetAdapter extends BaseAdapter {
    public List<UserPet> pets;
    public LayoutInflater inflater;
    public Context context;
    public PetViewHolder cachedHolder;
    public boolean editMode = false;

    public void setEditMode(boolean enabled){
        this.editMode = enabled;
    }

    public boolean showNoteCount = true;

    public UserPetAdapter(Context context, List<UserPet> pets, boolean isNoteNum) {
        inflater = LayoutInflater.from(context);
        this.pets = pets;
        this.context = context;
        this.showNoteCount = isNoteNum;
    }

    @Override
    public int getCount() {
        return pets.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PetViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_pet, null);
            holder = new PetViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.descText = (TextView) view.findViewById(R.id.tv_description);
            holder.avatarImage = (CircleImageView) view.findViewById(R.id.iv_cat_avatar);
            holder.adoptTagText = (TextView) view.findViewById(R.id.tv_adopt_tag);
            holder.arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);
            view.setTag(holder);
        }

        holder = (PetViewHolder) view.getTag();
        holder.nameText.setText(pets.get(i).getPet_name());
        // Gender 1 picks the male label; any other value, including 0 or an unknown code, falls
        // back to the female label.
        String sex = "母猫";
        if (pets.get(i).getPet_gender() == 1) {
            sex = "公猫";
        }

        // The summary is age, gender label and species separated by single spaces, then the chosen
        // count followed directly by its unit suffix.
        if(this.showNoteCount)
            holder.descText.setText(pets.get(i).getPet_age() + " " + sex+ " " + pets.get(i).getPet_species() + " " + pets.get(i).getNote_num() + "条记录" );
        else
            holder.descText.setText(pets.get(i).getPet_age() + " " + sex+ " " + pets.get(i).getPet_species() + " " + pets.get(i).getPost_num() + "个帖子");

        Glide.with(context).load(ImageUrls.thumbImageUrl(pets.get(i).getPet_avatar())).into(holder.avatarImage);

        if(this.editMode){
            holder.arrowImage.setVisibility(View.GONE);
        }else{
            holder.arrowImage.setVisibility(View.VISIBLE);
        }

        // Hidden first on every bind so that a row recycled from an adopted pet does not keep the
        // tag when the current pet or mode does not call for it.
        holder.adoptTagText.setVisibility(View.GONE);
        if(this.editMode && pets.get(i).getFrom_type() > 0){
            holder.adoptTagText.setVisibility(View.VISIBLE);
        }

        return view;
    }


    static class PetViewHolder {
        public TextView nameText;
        public TextView adoptTagText;
        public TextView descText;
        public ImageView arrowImage;
        public CircleImageView avatarImage;
    }
}
