/*
 * Shows a grid of photo thumbnails built from a list of image URLs, loading each cell with Glide
 * from the thumbnail URL. Cell height is set through UiUtil.setViewHeightRatio for a three-column
 * layout. A tap goes through PhotoGridClickListener and startPhotoShowOf to startPhotoShow. That
 * method hands the full URL list to the ActivityUtils singleton and opens PhotoShowActivity at the
 * tapped index. Rows are reused through a private holder kept in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.PhotoShowActivity;

import app.manager.ActivityUtils;
import app.util.AppCatalogs;
import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    public Context context = null;
    /**
     * The constructor overwrites this initial empty list with its argument, so passing null leaves
     * photoUrls null.
     */
    public List<String> photoUrls = new ArrayList<>();

    public PhotoGridAdapter(Context context, List<String> pics) {
        super();
        this.context = context;
        this.photoUrls = pics;
    }

    public static void startPhotoShowOf(PhotoGridAdapter adapter, int position) {
        adapter.startPhotoShow(position);
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用convertView
        PhotoViewHolder holder = null;
        if (convertView == null) {
            holder = new PhotoViewHolder();
            // 初始化view
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_common_pic, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_image);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // The column count 3 and ratio 1.0 are passed to UiUtil.setViewHeightRatio, where the
        // actual sizing is computed.
        int column = 3;
        UiUtil.setViewHeightRatio(context, holder.image, column, 1.0);
        Glide.with(context).load(ImageUrls.thumbUrl(photoUrls.get(position))).into(holder.image);
        // A new listener is attached on every bind, so a recycled cell reports its current
        // position.
        holder.image.setOnClickListener(new PhotoGridClickListener(this, position));

        return convertView;
    }

    private class PhotoViewHolder {
        public ImageView image;
    }


    private void startPhotoShow(int position) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("position", position);
        // ActivityUtils is initialised with this context before getInstance is called. The photo
        // list is stored before startActivity, so it is in place when PhotoShowActivity launches;
        // the "position" extra carries the start index.
        ActivityUtils.init(context);
        ActivityUtils.getInstance().setPhotoList(AppCatalogs.toNodeFiles(photoUrls));
        context.startActivity(intent);
    }
}
