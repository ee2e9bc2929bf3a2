/*
 * Adapter that shows ForumTopic entries as rows with name, description, round cover icon and an
 * arrow, from item_forum_topic. Calling enableCompact switches rows to a compact look, hiding the
 * arrow and capping the description at two lines. Views are cached in a holder on the row tag, and
 * each bind reloads the icon thumbnail with Glide via ImageUrls.thumbUrl.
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
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.List;

public class ForumTopicAdapter extends BaseAdapter {
    public Context context;
    public List<ForumTopic> topics = null;

    /**
     * Set only by enableCompact; nothing in the adapter clears it, so compact mode lasts for the
     * adapter's life once turned on.
     */
    public boolean compact = false;

    public ForumTopicAdapter(Context context, List<ForumTopic> topics) {
        this.context = context;
        this.topics = topics;
    }

    public void enableCompact() {
        compact = true;
    }

    private class ForumTopicHolder {
        public TextView name;
        public TextView description;
        public ImageView arrow;
        public CircleImageView icon;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0 and getItem gives null; topics is the only source of row data,
        // indexed by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ForumTopicHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new ForumTopicHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_forum_topic, null);
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.tv_name);
            viewHolder.icon = (CircleImageView) rowView
                    .findViewById(R.id.iv_icon);
            viewHolder.arrow = (ImageView) rowView
                    .findViewById(R.id.iv_arrow);
            viewHolder.description = (TextView) rowView
                    .findViewById(R.id.tv_description);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ForumTopicHolder) rowView.getTag();
        }
        viewHolder.name.setText(topics.get(position).getTopic_name());
        viewHolder.description.setText(topics.get(position)
                .getTopic_description());
        Glide.with(context).load(ImageUrls.thumbUrl(topics.get(position).getCover_image())).into(viewHolder.icon);
        // The description is made visible on every bind, whatever state a recycled view was in.
        viewHolder.description.setVisibility(View.VISIBLE);
        // In compact mode each bound row gets the arrow GONE and at most two description lines;
        // otherwise these properties stay as the layout set them.
        if (compact) {
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.description.setMaxLines(2);
        }
        return rowView;
    }

}
