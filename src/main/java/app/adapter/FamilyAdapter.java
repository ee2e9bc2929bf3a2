/*
 * Shows family members as rows with a nickname and a round avatar. getView inflates
 * item_user_pet_family and tags the row with a FamilyViewHolder only when no recycled view is
 * given; either way it then reads the holder back from the tag. The avatar URL is built from the
 * user's uid by ImageUrls, and Glide loads it asynchronously into the holder's CircleImageView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

public class FamilyAdapter extends BaseAdapter {
    public List<UserInfo> users;
    public LayoutInflater inflater;
    public Context context;
    public FamilyViewHolder cachedHolder;

    public FamilyAdapter(Context context, List<UserInfo> users) {
        inflater = LayoutInflater.from(context);
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FamilyViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_pet_family, null);
            holder = new FamilyViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.avatarImage = (CircleImageView) view.findViewById(R.id.iv_cat_avatar);
            view.setTag(holder);
        }

        // This runs for new and recycled rows alike. For a fresh row it returns the holder just
        // stored by setTag, so it replaces the earlier assignment with the same object.
        holder = (FamilyViewHolder) view.getTag();
        holder.nameText.setText(users.get(i).getNickname());

        String avatarUrl = ImageUrls.avatarUrlForUid(users.get(i).getUid());
        Glide.with(context).load(avatarUrl).into(holder.avatarImage);

        return view;
    }

    static class FamilyViewHolder {
        public TextView nameText;
        public CircleImageView avatarImage;
    }
}
