/*
 * Shows community guides, each as a title above a nested list of that guide's pages. getView
 * reuses rows through a tagged holder. On every bind it builds a new CommunityPageAdapter over the
 * guide's page list and a new GuideItemClickListener tied to the row position. The static getters
 * return the guide list and the context, and that listener uses them to find the tapped page.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityGuide;
import com.dravodor.mobile.view.ExpandableHeightListView;

import java.util.List;

/**
 * 社区指南Adapter
 */
public class CommunityGuideAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference and not copied; if the constructor received null, getCount throws.
     */
    public List<CommunityGuide> guides = null;

    public CommunityGuideAdapter(Context context, List<CommunityGuide> guides) {
        this.context = context;
        this.guides = guides;

    }

    public static List<CommunityGuide> getGuides(CommunityGuideAdapter adapter) {
        return adapter.guides;
    }

    public static Context getContext(CommunityGuideAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return guides.size();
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
        GuideViewHolder viewHolder = null;
        // Inflation and view lookup happen only for a new row; a recycled row takes its holder
        // from the tag.
        if(convertView == null) {
            viewHolder = new GuideViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_guide, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.pageList = (ExpandableHeightListView) convertView.findViewById(R.id.lv_page);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GuideViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(guides.get(position).getTitle());
        viewHolder.pageList.setExpanded(true);
        // Rebuilt on every bind, so a recycled row never lists the pages of the guide it showed
        // before.
        CommunityPageAdapter adapter = new CommunityPageAdapter(context, guides.get(position).getPage_list());
        viewHolder.pageList.setAdapter(adapter);
        // Only the outer guide position is captured here; the nested list passes the page index
        // when a page is clicked.
        viewHolder.pageList.setOnItemClickListener(new GuideItemClickListener(this, position));
        return convertView;
    }

    private class GuideViewHolder {
        public TextView titleView;
        public ExpandableHeightListView pageList;
    }
}
