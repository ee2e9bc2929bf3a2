/*
 * Binds PetInfo records to rows for a breeder's own listings: a pet id label, species, cover
 * image, formatted sell price, a sale-status badge, a gender icon and an edit button. Rows are
 * inflated once and reused through a holder stored in the view tag. The editMode flag, switched on
 * by enableEditMode, makes the edit button visible. Each edit button gets a
 * BreederPetEditClickListener carrying this adapter and the row position, and that listener reads
 * the pet back through the static getters.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.format.PriceFormatter;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

public class BreederPetAdapter extends BaseAdapter{
    public Context context = null;
    /**
     * The flag starts false and only enableEditMode sets it to true. Nothing in this class sets it
     * back to false.
     */
    public boolean editMode = false;
    public List<PetInfo> pets = null;

    public BreederPetAdapter(Context context, List<PetInfo> pets){
        this.context = context;
        this.pets = pets;
    }

    public static List getPets(BreederPetAdapter adapter){
        return adapter.pets;
    }

    public static Context getContext(BreederPetAdapter adapter){
        return adapter.context;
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
        BreederPetViewHolder viewHolder = null;
        if (view == null){
            viewHolder = new BreederPetViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_petbuy_breeder, null);
            viewHolder.title = (TextView)view.findViewById(R.id.tv_pet_title);
            viewHolder.adoptStatus = (TextView)view.findViewById(R.id.tv_adopt_status);
            viewHolder.price = (TextView)view.findViewById(R.id.tv_price);
            viewHolder.petImage = (ImageView)view.findViewById(R.id.iv_pet);
            viewHolder.species = (TextView)view.findViewById(R.id.tv_species);
            viewHolder.editButton = (TextView)view.findViewById(R.id.tv_edit);
            viewHolder.genderIcon = (ImageView)view.findViewById(R.id.iv_gender);
            view.setTag(viewHolder);
        }else{
            viewHolder = (BreederPetViewHolder) view.getTag();
        }
        // The title reads "编号：" (ID:) followed by the pet's pid.
        viewHolder.title.setText("编号：" + pets.get(position).getPid());
        viewHolder.species.setText(pets.get(position).getSpecies_name());
        Glide.with(context).load("http://static.images.example/" + pets.get(position).getCover_image()).into(viewHolder.petImage);
        viewHolder.price.setText(PriceFormatter.format(pets.get(position).getSell_price()));
        // The status picks both the badge text and its background. 0 shows 待售中 (for sale), 1 shows
        // 已被预定 (reserved), and every other value, negatives included, shows 已售出 (sold).
        if (pets.get(position).getStatus() == 0){
            viewHolder.adoptStatus.setText("待售中");
            viewHolder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_member);
        }else if (pets.get(position).getStatus() == 1){
            viewHolder.adoptStatus.setText("已被预定");
            viewHolder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_normal);
        }else{
            viewHolder.adoptStatus.setText("已售出");
            viewHolder.adoptStatus.setBackgroundResource(R.drawable.bg_petstatus_sell);
        }
        // This line only switches the button on. When editMode is false, the button keeps whatever
        // visibility the inflated layout gives it.
        if (editMode) viewHolder.editButton.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind, so a recycled row edits the pet now at this
        // position rather than the one it showed before.
        viewHolder.editButton.setOnClickListener(new BreederPetEditClickListener(this, position));
        // A gender of 1 shows the male icon; any other value shows the female icon.
        if (pets.get(position).getGender() == 1){
            viewHolder.genderIcon.setImageResource(R.drawable.ic_cat_male);
        }else{
            viewHolder.genderIcon.setImageResource(R.drawable.ic_cat_female);
        }
        return view;
    }

    /**
     * Only rows bound after this call show the edit button. Call it before the list is drawn, or
     * follow it with notifyDataSetChanged.
     */
    public void enableEditMode(){
        editMode = true;
    }

    private class BreederPetViewHolder{
        TextView adoptStatus;
        ImageView genderIcon;
        ImageView petImage;
        TextView price;
        TextView species;
        TextView title;
        TextView editButton;
    }
}
