/*
 * Binds FosterInfo entries into rows that show the name, regular and member price, distance,
 * address, score, host avatar and cover image. Each row is inflated once and caches its views in a
 * tagged ViewHolder. Each bind refills every field and attaches a FosterAvatarClick, which reads
 * the context and list back through getContext and getItems.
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
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.price.MemberPriceView;

import java.util.List;

import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

public class FosterInfoAdapter extends BaseAdapter {

    private Context context;
    private List<FosterInfo> items = null;

    public FosterInfoAdapter(Context context, List<FosterInfo> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the stored list itself, so FosterAvatarClick sees the same entries as this adapter,
     * including any later edits.
     */
    public List<FosterInfo> getItems() {
        return items;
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
     * Holds every child view a bind touches, looked up once per inflated row.
     */
    private class ViewHolder {
        private TextView name;
        private MemberPriceView price;
        private ImageView cover;
        private CircleImageView avatar;
        private TextView address;
        private TextView distance;
        private TextView score;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView is inflated and searched with findViewById; a recycled row's
        // holder comes from its tag.
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_foster_info, null);

            holder.name = (TextView) itemView.findViewById(R.id.tv_name);
            // setPrice receives the regular price first and the member price second.
            holder.price = (MemberPriceView) itemView.findViewById(R.id.mp_price);
            // 封面
            holder.cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            // 头像--用来展示寄养主的头像
            holder.avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            // The address text joins loc_ad_name and loc_block with no separator between them.
            holder.address = (TextView) itemView.findViewById(R.id.tv_address);
            holder.distance = (TextView) itemView.findViewById(R.id.tv_distance);
            holder.score = (TextView) itemView.findViewById(R.id.tv_score);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // 名称
        holder.name.setText(items.get(position).getName());
        // 设置会员和非会员的价格。
        holder.price.setPrice(items.get(position).getPrice(),
                items.get(position).getPrice_member());
        // 距离
        holder.distance.setText(items.get(position).getDistance());
        // 地址
        holder.address.setText(items.get(position).getLoc_ad_name()
                + items.get(position).getLoc_block());
        // 设置封面的高度--高度是宽度的6/10。
        UiUtil.setViewHeightRatio(context, holder.cover, 1, 0.6);
        // 评分
        holder.score.setText("评分 " + items.get(position).getComment_score());
        // 用户头像
        Glide.with(context).load(ImageUrls.avatarUrlForUid(items.
                get(position).getUid())).into(holder.avatar);
        // 封面
        Glide.with(context).load(ImageUrls.url5v3(items.
                get(position).getCover_image())).into(holder.cover);
        // 跳转到寄养主档案的点击事件监听器。
        holder.avatar.setOnClickListener(new FosterAvatarClick(this, position));
        // Each bind reloads both images and replaces the avatar listener, so a recycled row keeps
        // no values from its earlier position.
        return itemView;
    }


}
