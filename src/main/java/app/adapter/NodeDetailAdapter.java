/*
 * getView recycles rows through a holder in the view tag and first hides the video overlay. It
 * then shows the views for the entry's type: plain or bold text, or a Glide-loaded thumbnail for
 * image and video entries. Video rows get a PopupVideoClickListener that receives this adapter and
 * the row position. The static getters expose the context, activity and list to classes that hold
 * only an adapter reference.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;
import app.util.ImageUrls;

import java.util.List;

/**
 * Renders a node's detail entries as text, bold-title, image or video rows, switching one shared
 * row layout between them by visibility.
 */
public class NodeDetailAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor and indexed by position in every getView call, so it
     * must be non-null.
     */
    public List<NodeDetail> details = null;
    public Context context;
    /**
     * Within this class it is read only through the static getActivity.
     */
    public Activity activity;
    public boolean selectable = false;

    /**
     * Type codes compared with NodeDetail.getType(); a type matching none of the four leaves the
     * row's visibilities as the recycled view last had them.
     */
    public static int TYPE_TEXT = 1;
    public static int TYPE_IMAGE = 2;
    public static int TYPE_VIDEO = 3;
    public static int TYPE_BOLD_TEXT = 4;

    /**
     * Holds one reference to each of the six views of the detail row layout, so recycled rows skip
     * findViewById.
     */
    private class PetDetailHolder {
        // 文本图文组件
        public TextView contentView;
        // 标题组件
        public TextView boldView;
        // 纯图片控件
        public ImageView imageView;
        // 视频相关
        public RelativeLayout videoLayout;
        public ImageView playButton;
        public TextView videoLengthView;
    }

    public NodeDetailAdapter(Context context, List<NodeDetail> details, Activity activity) {
        this.context = context;
        this.details = details;
        this.activity = activity;
    }

    /**
     * Static accessors for classes that hold an adapter reference, such as the click listener
     * created in getView.
     */
    public static Context getContext(NodeDetailAdapter adapter) {
        return adapter.context;
    }

    public static Activity getActivity(NodeDetailAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns the field itself as a raw List, so edits made through it change what the adapter
     * shows.
     */
    public static List getDetails(NodeDetailAdapter adapter) {
        return adapter.details;
    }

    @Override
    public int getCount() {
        return details.size();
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
        PetDetailHolder holder;
        // Rows are recycled: the holder is built once per inflated view and fetched from its tag
        // afterwards, so every branch below must reset every view it touches.
        if (convertView == null) {
            holder = new PetDetailHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_detail, null);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.videoLengthView = convertView.findViewById(R.id.tv_video_length);
            holder.boldView = convertView.findViewById(R.id.tv_bold);
            holder.imageView = convertView.findViewById(R.id.iv_img);
            holder.playButton = convertView.findViewById(R.id.iv_player);
            holder.videoLayout = convertView.findViewById(R.id.rl_video);
            convertView.setTag(holder);
        } else {
            holder = (PetDetailHolder) convertView.getTag();
        }

        if (selectable) {
        } else {
        }
        // Play button and length label start hidden on every bind so a recycled video row does not
        // leak them into text or image rows.
        holder.playButton.setVisibility(View.GONE);
        holder.videoLengthView.setVisibility(View.GONE);

        if (details.get(position).getType() == TYPE_TEXT || details.get(position).getType() == TYPE_BOLD_TEXT) {
            // Text rows hide the image and video parts. Then either the bold view or the plain
            // view carries the content, and the other is hidden.
            holder.imageView.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            if (details.get(position).getType() == TYPE_BOLD_TEXT) {
                holder.contentView.setVisibility(View.GONE);
                holder.boldView.setVisibility(View.VISIBLE);
                holder.boldView.setText(details.get(position).getContent());
            } else {
                holder.boldView.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(details.get(position).getContent());
            }
        } else if (details.get(position).getType() == TYPE_IMAGE || details.get(position).getType() == TYPE_VIDEO) {
            // Media rows hide both text views and show the image and video container together. In
            // the load below, an override of Integer.MIN_VALUE in both dimensions is Glide's
            // original-size value, white fills the view while loading and on error, and fitCenter
            // scales the image inside the view.
            holder.contentView.setVisibility(View.GONE);
            holder.boldView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.VISIBLE);

            // Image and video rows both show the thumbnail from getImg_url; only video rows get
            // the play overlay and a click handler.
            Glide.with(context).load(ImageUrls.nodeDetailUrl(details.get(position).getImg_url())).apply(new RequestOptions()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.color.white).error(R.color.white).fitCenter())
                    .into(holder.imageView);
            if (details.get(position).getType() == TYPE_VIDEO) {
                // For example, an entry of type 3 shows the play icon and the length label over
                // the thumbnail. Type 2 leaves them hidden by the reset above.
                holder.playButton.setVisibility(View.VISIBLE);
                holder.videoLengthView.setVisibility(View.VISIBLE);

                // The listener is set only for video rows and cleared for image rows, so a
                // recycled row that once held a video does not keep its click handler.
                holder.imageView.setOnClickListener(new PopupVideoClickListener(NodeDetailAdapter.this,position));
            } else {
                holder.imageView.setOnClickListener(null);
                holder.imageView.setClickable(false);
            }
        }
        return convertView;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
