/*
 * Shows the pets a sender has put up for adoption, each row with a number label, a cover image, a
 * status badge and action buttons. When is_sell is 0 the badge follows cat_status, and only values
 * outside 1 to 3 show the refresh button. Otherwise the adopter area appears and duty_status picks
 * between the finished and in-progress labels. Each button gets a listener carrying this adapter
 * and the row position, and the static accessors hand those listeners the context, callback and
 * items.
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
import com.dravodor.mobile.bean.AdoptSend;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 送养者发布的猫咪列表
 */
public class SenderAdapter extends BaseAdapter {

    public List<AdoptSend> items = null;
    public Context context;
    /**
     * Exposed through getCallback to the row listeners that are built with this adapter.
     */
    public SenderCallback callback;

    public interface SenderCallback{
        void onRefresh(int pid);
    }

    public SenderAdapter(Context cx, List<AdoptSend> items2, SenderCallback cb) {
        context = cx;
        this.items = items2;
        this.callback = cb;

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SenderViewHolder holder = null;

        if (convertView == null) {
            holder = new SenderViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_sender, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_pet_title);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_adopt_status);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_pet);
            holder.dutyEnterButton = (TextView) convertView.findViewById(R.id.btn_duty_enter);
            holder.adopterLayout = (LinearLayout) convertView.findViewById(R.id.ll_adopter);
            holder.adopterInfoButton = (TextView) convertView.findViewById(R.id.btn_adopter_info);
            holder.refreshButton = (TextView) convertView.findViewById(R.id.btn_refresh);
            convertView.setTag(holder);

        }else{
            holder = (SenderViewHolder)convertView.getTag();
        }

        // The label is a fixed prefix followed by the pet id.
        holder.titleText.setText("编号：" + items.get(position).getPid());
        // The item's cover path is appended directly to a fixed base URL, so it has to be relative
        // to that base.
        Glide.with(context).load("http://static.media.example/" + items.get(position).getCover_image()).into(holder.coverImage);


        // Both optional areas start hidden on every bind, so a recycled row does not keep the
        // adopter area or refresh button of its earlier item. The branches below turn on only what
        // the current status needs.
        holder.adopterLayout.setVisibility(View.GONE);
        holder.refreshButton.setVisibility(View.GONE);
        if (items.get(position).getIs_sell() == 0) {
            if (items.get(position).getCat_status() == 3) {
                holder.statusText.setText("待提交审核");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_normal);
            }else if(items.get(position).getCat_status() == 2){
                holder.statusText.setText("猫咪信息审核中");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_member);
            }else if(items.get(position).getCat_status() == 1){
                holder.statusText.setText("已下架");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_member);
            }else{
                // Reached for cat_status 0 or any value other than 1 to 3. This is the only case
                // that shows the refresh button.
                holder.statusText.setText("已上架待领养");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_normal);
                holder.refreshButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.adopterLayout.setVisibility(View.VISIBLE);

            // Only duty_status 2 counts as finished; every other value, including 0 and 1, gets
            // the in-progress label and the member-style badge.
            if (items.get(position).getDuty_status() == 2) {
                holder.statusText.setText("已领养，反馈任务已完成");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_normal);
            } else {//任务进行中
                holder.statusText.setText("已领养，反馈任务进行中");
                holder.statusText.setBackgroundResource(R.drawable.bg_usertype_member);
            }
        }

        // Listeners are rebuilt on each bind with the current position, even for buttons that are
        // hidden, so a recycled row never acts on its old position.
        holder.dutyEnterButton.setOnClickListener(new AdoptDutyClickListener(this, position));
        holder.adopterInfoButton.setOnClickListener(new AdoptIdentifyClickListener(this, position));
        holder.refreshButton.setOnClickListener(new SenderRefreshClickListener(this, position));

        return convertView;
    }
    private class SenderViewHolder {
        public TextView titleText;
        public TextView statusText;
        public ImageView coverImage;
        public LinearLayout adopterLayout;
        public TextView dutyEnterButton;
        public TextView adopterInfoButton;
        public TextView refreshButton;
    }

    public static Context getContext(SenderAdapter adapter) {
        return adapter.context;
    }

    public static SenderCallback getCallback(SenderAdapter adapter) {
        return adapter.callback;
    }

    public static List getItems(SenderAdapter adapter) {
        return adapter.items;
    }

}
