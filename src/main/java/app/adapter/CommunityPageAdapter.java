/*
 * Lists CommunityPage names in rows that hold a single TextView, reusing inflated rows through a
 * holder stored as the view tag. An entry whose id is 0 is drawn in the grey_more colour and every
 * other entry in the font colour.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPage;

import java.util.List;

public class CommunityPageAdapter extends BaseAdapter {
    /**
     * Kept by reference and read on each bind; it must be non-null before getCount is called.
     */
    private List<CommunityPage> communityPages = null;
    private Context context;

    public CommunityPageAdapter(Context context, List<CommunityPage> communityPages){
        super();
        this.context = context;
        this.communityPages = communityPages;
    }

    @Override
    public int getCount() {
        return communityPages.size();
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

        CommunityViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new CommunityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_page, null);
            viewHolder.name = (TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (CommunityViewHolder)convertView.getTag();

        }

        viewHolder.name.setText(communityPages.get(position).getName());
        // Both branches set a colour, so a recycled row that last showed an id-0 entry in grey
        // gets the normal colour back, and the reverse.
        if (communityPages.get(position).getId() == 0) {
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.grey_more));
        } else {
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.font));
        }

        return  convertView;
    }

    private class CommunityViewHolder{
        public TextView name;
    }

}
