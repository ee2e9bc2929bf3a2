/*
 * Binds a list of AccountBook entries to timeline-style rows in an AdapterView. Each row is
 * inflated once, and its child views are cached in a holder stored as the view tag. Every later
 * bind writes all fields again, because a recycled row keeps whatever the previous entry set. The
 * category name and icon come from the mall category list loaded at construction, matched by each
 * entry's type. A date header shows only where an entry's date differs from the previous entry's,
 * and the vertical divider is resized to the measured height of the row's content.
 */
package app.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AccountBook;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.image.AccountImageView;
import app.util.AppCatalogs;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.format.PriceFormatter;

import java.util.List;

public class AccountBookAdapter extends BaseAdapter {

    /**
     * Rows appear in list order, and the date header compares each entry with its neighbour, so
     * entries with the same happen_date show one header only when they sit next to each other.
     */
    public List<AccountBook> books;
    /**
     * Fetched once in the constructor and reused for every row's category lookup.
     */
    public List<MallCategory> categories;
    public Context context;

    /**
     * Caches one inflated row's child views, so findViewById runs only when the row is first
     * created.
     */
    private class AccountBookHolder {
        public LinearLayout contentLayout;   // 包含文字和图片
        public RelativeLayout dateLayout;   // 包含日期线相关的信息
        public LinearLayout catInfoLayout;  // 包含猫的信息
        public RelativeLayout topLayout;    // 包含分类等信息
        public TextView noteDateView;   // 日期显示
        public View divider;            // 分隔线
        public TextView contentView;    // 记录相关内容
        public ImageView topIcon;   // 分类图标
        public TextView summaryView;    // 记录摘要
        public TextView catNameView;    // 猫名
        public CircleImageView catAvatar;   // 猫头像
        public AccountImageView imageView;  // 图片展示组件
    }

    public AccountBookAdapter(Context context, List<AccountBook> books) {
        this.context = context;
        this.books = books;
        categories = AppCatalogs.getMallCategories();
    }

    @Override
    public int getCount() {
        return books.size();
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
        AccountBookHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views looked up; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new AccountBookHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_book, null);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.noteDateView = convertView.findViewById(R.id.tv_note_date);
            holder.divider = convertView.findViewById(R.id.view_line);
            holder.contentLayout = convertView.findViewById(R.id.rl_content);
            holder.dateLayout = convertView.findViewById(R.id.rl_date);
            holder.imageView = convertView.findViewById(R.id.view_image);
            holder.summaryView = convertView.findViewById(R.id.tv_top);
            holder.topIcon = convertView.findViewById(R.id.iv_top);
            holder.topLayout = convertView.findViewById(R.id.rl_top);
            holder.catInfoLayout = convertView.findViewById(R.id.rl_cat_info);
            holder.catNameView = convertView.findViewById(R.id.tv_cat_name);
            holder.catAvatar = convertView.findViewById(R.id.iv_cat_avatar);
            convertView.setTag(holder);
        } else {
            holder = (AccountBookHolder) convertView.getTag();
        }

        // 文本内容
        if (books.get(position).getRemark() != null && !books.get(position).getRemark().equals("")) {
            holder.contentView.setText(books.get(position).getRemark());
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // 日期
        holder.noteDateView.setText(books.get(position).getHappen_date());

        // 图片
        if (books.get(position).getFile_list() != null && books.get(position).getFile_list().size() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setData(books.get(position).getFile_list());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // 时间及细节处理
        if (position > 0 && books.get(position).getHappen_date().equals(books.get(position - 1).getHappen_date())) {
            holder.dateLayout.setVisibility(View.GONE);
        } else {
            holder.dateLayout.setVisibility(View.VISIBLE);
        }

        // 猫信息和处理
        if (books.get(position).getPet_id() > 0 && books.get(position).getPet_info() != null) {
            holder.catInfoLayout.setVisibility(View.VISIBLE);
            holder.catAvatar.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrls.thumbImageUrl(books.get(position).getPet_info().getPet_avatar())).into(holder.catAvatar);
            holder.catNameView.setText(books.get(position).getPet_info().getPet_name());
        } else {
            holder.catAvatar.setVisibility(View.GONE);
            holder.catInfoLayout.setVisibility(View.GONE);
        }

        holder.topLayout.setVisibility(View.VISIBLE);

        // 最上方对应数据
        MallCategory catInfo = AppCatalogs.findMallCategory(books.get(position).getType(), categories);
        holder.topIcon.setImageResource(catInfo.getIcon());
        holder.summaryView.setText(catInfo.getName() + " " + PriceFormatter.format(books.get(position).getExpense()));

        // 处理分割线长度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.contentLayout.measure(w, h);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
        params.height = holder.contentLayout.getMeasuredHeight() + DensityUtil.dpToPx(context, 3.0F);
        holder.divider.setLayoutParams(params);
        return convertView;
    }
}
