/*
 * Lays out rich-text content as a list in which each entry is text, an image, or a video shown
 * through its cover image. A single row layout holds every kind of widget, and getView switches
 * their visibility by the entry's type, so each bind has to reset whatever a recycled row showed
 * before. Images load through Glide into a RichtextImageTarget kept in the holder, which lets the
 * next bind of that row clear the old request. Video rows also get a play icon, a length label and
 * a RichtextVideoClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeRichtext;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.ImageUrls;

public class RichtextAdapter extends BaseAdapter {

    public List<NodeRichtext> items = null;
    public Context context;
    /**
     * These type codes are compared with NodeRichtext.getType. An entry with any other code
     * matches neither branch in getView and keeps the text, image and video-area visibility of the
     * recycled row.
     */
    public static int TYPE_TEXT = 1;
    public static int TYPE_IMAGE = 2;
    public static int TYPE_VIDEO = 3;

    public RichtextAdapter(Context cx, List<NodeRichtext> items2) {
        context = cx;
        this.items = items2;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        RichtextViewHolder holder = null;

        if (convertView == null) {
            holder = new RichtextViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_node_richtext, null);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.videoLengthText = (TextView) convertView.findViewById(R.id.tv_video_length);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_player);
            holder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video);

            convertView.setTag(holder);
        }else{
            holder = (RichtextViewHolder)convertView.getTag();
        }

        // Hidden up front on every bind so that only the video branch turns them back on;
        // otherwise a row recycled from a video would keep its play icon.
        holder.playIcon.setVisibility(View.GONE);
        holder.videoLengthText.setVisibility(View.GONE);
        if (items.get(position).getType() == TYPE_TEXT) {
            holder.imageView.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(items.get(position).getContent());
        }else if (items.get(position).getType() == TYPE_IMAGE || items.get(position).getType() == TYPE_VIDEO) {
            holder.contentText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.VISIBLE);
            // Clears the click handler and clickability left over from a video row; only the video
            // branch below sets a new one.
            holder.videoLayout.setOnClickListener(null);
            holder.videoLayout.setClickable(false);

            // A recycled row's earlier request is cleared first, so its image cannot land on this
            // row later; the view lets go of that request's image.
            Glide.with(context).clear(holder.imageTarget);
            // Blanks the view so the previous entry's picture does not show while the new image
            // loads.
            holder.imageView.setImageDrawable(null);
            holder.imageTarget = Glide.with(context)
                    .load(ImageUrls.normalImageUrl(items.get(position).getImg_url()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new RichtextImageTarget(this, position, holder));

            if (items.get(position).getType() == TYPE_VIDEO) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.videoLengthText.setVisibility(View.VISIBLE);

                holder.videoLayout.setOnClickListener(new RichtextVideoClickListener(this, position));
            }
        }
        return convertView;
    }

    class RichtextViewHolder {
        public TextView contentText;
        public TextView videoLengthText;
        public ImageView imageView;
        public ImageView playIcon;
        public RelativeLayout videoLayout;
        public RichtextImageTarget imageTarget;
    }

    public static Context getContext(RichtextAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static accessors let the separate target and click-listener classes, which are given this
     * adapter, reach its context and item list.
     */
    public static List getItems(RichtextAdapter adapter) {
        return adapter.items;
    }
}
