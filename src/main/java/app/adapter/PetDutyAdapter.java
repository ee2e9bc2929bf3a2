/*
 * Lists OrderPet entries as rows with the name, formatted price, cover image and a feedback task
 * status label, and reuses rows through a tagged ViewHolder. The label's text and background
 * depend only on deposit_status. The cover URL is a fixed host prefix joined with cover_image.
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
import com.dravodor.mobile.bean.OrderPet;

import java.util.List;

import app.format.PriceFormatter;
import com.bumptech.glide.Glide;

/**
 * 我的认领--反馈任务的列表项。
 */
public class PetDutyAdapter extends BaseAdapter {

    private Context context;
    private List<OrderPet> items = null;

    public PetDutyAdapter(Context context, List<OrderPet> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so a null list throws here.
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

    private class ViewHolder {
        private TextView title;
        private TextView price;
        private ImageView image;
        private TextView status;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView is inflated; otherwise the holder set by setTag below is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_pet_duty, null);
            holder.title = (TextView) view.findViewById(R.id.tv_pet_title);
            holder.price = (TextView) view.findViewById(R.id.tv_pet_price);
            holder.status = (TextView) view.findViewById(R.id.tv_adopt_status);
            holder.image = (ImageView) view.findViewById(R.id.iv_pet);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 标题
        holder.title.setText(items.get(position).getName());
        // 价格。
        holder.price.setText(PriceFormatter.format(items.get(position).getPrice()));

        // 封面
        Glide.with(context).load("http://static.shop.example/"
                +items.get(position).getCover_image()).into(holder.image);

        // deposit_status 1 marks the feedback task done with the normal background, and any other
        // value, including 0, shows it in progress with the member background. Both branches set
        // the text and the background because a recycled row keeps the previous row's values.
        if(items.get(position).getDeposit_status() == 1){
            holder.status.setText("反馈任务已完成");
            holder.status.setBackgroundResource(R.drawable.bg_usertype_normal);
        } else {
            holder.status.setText("反馈任务进行中");
            holder.status.setBackgroundResource(R.drawable.bg_usertype_member);
        }
        return view;
    }
}
