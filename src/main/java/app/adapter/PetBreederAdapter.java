/*
 * Lists a breeder's pets; each row shows the pid as its number, a cover image, a status badge, a
 * gender icon and the formatted wholesale price. The badge is chosen from is_sell first and then
 * from the status code. Each bind also attaches a PetRefreshClickListener built from this adapter
 * and the row position. OnRefreshClickListener is the callback type for refresh clicks and
 * receives a pet id.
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
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import app.format.PriceFormatter;
import com.bumptech.glide.Glide;

public class PetBreederAdapter extends BaseAdapter {

    /**
     * Receives a pet id; the adapter only stores this callback, so code that handles row clicks
     * must reach it through the listener field.
     */
    public interface OnRefreshClickListener {
        public void onRefreshClick(int pid);
    }

    public Context context;
    public List<PetInfo> pets = null;
    public OnRefreshClickListener listener;

    public PetBreederAdapter(Context context, List<PetInfo> pets, OnRefreshClickListener listener) {
        this.context = context;
        this.pets = pets;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pets.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_pet_breeder, null);
            holder.title = (TextView) view.findViewById(R.id.tv_pet_title);
            holder.adoptStatus = (TextView) view.findViewById(R.id.tv_adopt_status);
            holder.petImage = (ImageView) view.findViewById(R.id.iv_pet);
            holder.desc = (TextView) view.findViewById(R.id.tv_desc);
            holder.genderIcon = (ImageView) view.findViewById(R.id.iv_gender);
            holder.refreshButton = (TextView) view.findViewById(R.id.btn_refresh);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText("编号："+pets.get(position).getPid());

        Glide.with(context).load("http://static.imagehost.example/" + pets.get(position).getCover_image()).into(holder.petImage);

        // Set on every bind, so no row shows the refresh button, whatever state a recycled row
        // had.
        holder.refreshButton.setVisibility(View.GONE);

        // A nonzero is_sell always gives the "cat sold" badge, whatever the status. With is_sell
        // 0, status 3 shows "awaiting information", 2 shows "information under review" and 1 shows
        // "awaiting listing", all on the member background. Any other status, such as 0 or 4,
        // shows "cat on sale" on the normal background.
        if (pets.get(position).getIs_sell() == 0) {
            int status = pets.get(position).getStatus();
            if (status == 3) {
                holder.adoptStatus.setText("待提交信息");
                holder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_member);
            } else if(status == 2) {
                holder.adoptStatus.setText("猫咪信息审核中");
                holder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_member);
            } else if (status == 1) {
                holder.adoptStatus.setText("待上架");
                holder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_member);
            } else {
                holder.adoptStatus.setText("猫咪销售中");
                holder.adoptStatus.setBackgroundResource(R.drawable.bg_usertype_normal);
            }
        } else {
            holder.adoptStatus.setText("猫咪已出售");
            holder.adoptStatus.setBackgroundResource(R.drawable.bg_petstatus_sell);
        }

        //界面上显示性别
        if(pets.get(position).getGender() == 2)
        {
            // Only gender 2 gets the female icon; 1, 0 or any other value shows the male icon.
            holder.genderIcon.setImageResource(R.drawable.ic_cat_female);
        }else{
            holder.genderIcon.setImageResource(R.drawable.ic_cat_male);
        }

        // The desc view holds the wholesale price as formatted by PriceFormatter, not a text
        // description.
        holder.desc.setText(PriceFormatter.format(pets.get(position).getWholesale_price()));

        // A fresh listener on each bind captures this row's position and replaces the one left by
        // a recycled row.
        holder.refreshButton.setOnClickListener(new PetRefreshClickListener(this, position));

        return view;
    }

    private class ViewHolder {
        private TextView title, desc, adoptStatus, refreshButton;
        private ImageView petImage;
        ImageView genderIcon;
    }
}
