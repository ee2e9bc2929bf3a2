/*
 * Lists a breeder's parent cats with name, cover image and gender icon, plus detail and edit
 * controls. Their clicks open other screens through PetParentInfoClickListener and
 * PetParentEditClickListener, which read context and parents back from this adapter by position.
 * The edit area is shown only after enableEdit sets editable; the flag is read per bind, so rows
 * already on screen change only when they are rebound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetParent;

import java.util.List;

import com.bumptech.glide.Glide;

public class PetParentAdapter extends BaseAdapter {

    public Context context;
    public List<PetParent> parents = null;
    public boolean editable = false;

    public PetParentAdapter(Context context, List<PetParent> parents) {
        this.context = context;
        this.parents = parents;
    }

    @Override
    public int getCount() {
        return parents.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_pet_breeder_parent, null);
            holder.name = (TextView) view.findViewById(R.id.tv_pet_title);
            holder.coverImage = (ImageView) view.findViewById(R.id.iv_pet);
            holder.genderIcon = (ImageView) view.findViewById(R.id.iv_gender);
            holder.detail = (TextView) view.findViewById(R.id.tv_detail);
            holder.editLayout = (LinearLayout) view.findViewById(R.id.ll_edit);
            holder.editButton = (TextView) view.findViewById(R.id.tv_edit);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.name.setText(parents.get(position).getName());

        Glide.with(context).load("http://static.imagehost.example/" + parents.get(position).getCover_image()).into(holder.coverImage);

        // Gender 1 shows the male icon, and 2, 0 or any other value shows the female icon; this is
        // the reverse default of PetBreederAdapter, where only 2 is female.
        if(parents.get(position).getGender() == 1)
            holder.genderIcon.setImageResource(R.drawable.ic_cat_male);
        else
            holder.genderIcon.setImageResource(R.drawable.ic_cat_female);

        // Visibility is set both ways on every bind because a recycled row may carry the other
        // state.
        if (editable) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else
            holder.editLayout.setVisibility(View.GONE);

        // New listeners on each bind capture this position; they look the parent up again in the
        // list only when clicked.
        holder.detail.setOnClickListener(new PetParentInfoClickListener(this, position));
        holder.editButton.setOnClickListener(new PetParentEditClickListener(this, position));

        return view;
    }

    /**
     * Only turns editing on; nothing here turns it off, and rows already on screen change only
     * when they are rebound.
     */
    public void enableEdit() {
        editable = true;
    }

    private class ViewHolder {
        private TextView name, detail, editButton;
        private LinearLayout editLayout;
        private ImageView coverImage;
        ImageView genderIcon;
    }
}
