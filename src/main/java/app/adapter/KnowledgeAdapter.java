/*
 * Lists knowledge categories, each row showing a name, a description and a round cover image that
 * Glide loads from the category's URL. Rows are inflated from item_knowcate_index on first use and
 * recycled afterwards through a KnowledgeViewHolder kept in the view tag. The caller's list is
 * kept by reference and read on every getCount and getView call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KnowledgeCategory;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class KnowledgeAdapter extends BaseAdapter {

    public List<KnowledgeCategory> knowledgeItems = null;
    public Context context;

    public KnowledgeAdapter(Context cx, List<KnowledgeCategory> knowledgeItems2) {
        context = cx;
        this.knowledgeItems = knowledgeItems2;
    }

    @Override
    public int getCount() {
        return knowledgeItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeViewHolder holder = null;

        if (convertView == null) {
            holder = new KnowledgeViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowcate_index, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_description);
            holder.coverImage = (CircleImageView) convertView.findViewById(R.id.iv_cover);

            convertView.setTag(holder);
        }else{
            holder = (KnowledgeViewHolder)convertView.getTag();
        }
        holder.titleText.setText(knowledgeItems.get(position).getName());
        holder.descText.setText(knowledgeItems.get(position).getDescription());
        // Glide loads into the holder's own view, so each bind of a recycled row replaces the
        // request that the row's earlier position made.
        Glide.with(context).load(knowledgeItems.get(position).getUrl()).into(holder.coverImage);
        return convertView;
    }
    private class KnowledgeViewHolder {
        public TextView titleText;
        public TextView descText;
        public CircleImageView coverImage;
    }
}
