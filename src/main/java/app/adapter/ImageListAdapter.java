/*
 * Shows a list of image paths as rows, each loaded with Glide from the URL that
 * ImageUrls.rawImageUrl builds from the path. Rows are recycled through a ViewHolder stored in the
 * view tag. The constructor replaces the default empty list with the caller's list, so getCount
 * depends on that argument.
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

import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageUrls;

public class ImageListAdapter extends BaseAdapter {

    public List<String> imageUrls = new ArrayList<String>();
    public Context context;

    public ImageListAdapter(Context context, List<String> imageUrls){
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        ViewHolder holder ;
        if(view== null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_pic, null);
            holder.image = (ImageView) view.findViewById(R.id.iv_image);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // In Glide, Integer.MIN_VALUE as the override size means the original size, so the image
        // is decoded at its source dimensions. The white placeholder and error colors leave the
        // slot blank while loading or after a failure, and fitCenter scales the image into the
        // view while keeping its aspect ratio.
        RequestOptions options = new RequestOptions()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.color.white)
                .error(R.color.white)
                .fitCenter();
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk. Loading
        // into a recycled ImageView replaces that view's earlier request, so the row shows the
        // image for its current position.
        Glide.with(context).load(ImageUrls.rawImageUrl(imageUrls.get(position))).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(holder.image);
        return view;
    }

    private class ViewHolder {
        private ImageView image;
    }
}
