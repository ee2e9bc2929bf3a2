/*
 * Shows one image for each URL string in the list, loading every full-size image with Glide into a
 * reused row. Rows are recycled through a tagged holder. Each bind starts a new Glide load into
 * the holder's ImageView, which replaces any earlier request on that view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravodor.mobile.R;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片URL适配器
 */
public class ImageUrlAdapter extends BaseAdapter {

    public Context context;
    /**
     * Replaced by the constructor's argument, which is used by reference, so the caller's changes
     * to the list show after a rebind.
     */
    public List<String> imageUrls = new ArrayList<>();

    public ImageUrlAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder = null;
        // Only a new row inflates the layout and caches its ImageView in a holder stored as the
        // tag.
        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_pic, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }
        // ImageUrls.rawImageUrl first converts the stored string. The image is requested at its
        // original size rather than the view's size, cached on disk with DiskCacheStrategy.ALL,
        // and fitted inside the view with fitCenter; white is shown while it loads and when it
        // fails.
        Glide.with(context).load(ImageUrls.rawImageUrl(imageUrls.get(position))).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.color.white).error(R.color.white).fitCenter())
                .into(viewHolder.imageView);
        return convertView;
    }

    private class ImageViewHolder {
        public ImageView imageView;
    }
}
