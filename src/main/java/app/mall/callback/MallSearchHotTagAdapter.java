/*
 * Adapts an array of keyword strings for a tag flow layout, inflating one text view per keyword
 * from the search-tag item layout and setting its text.
 */
package app.mall.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallSearchActivity;

/**
 * Renders search keywords as tags.
 */
public class MallSearchHotTagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {

    public final MallSearchActivity activity;
    public final LayoutInflater inflater;

    public MallSearchHotTagAdapter(MallSearchActivity activity, String[] datas, LayoutInflater inflater) {
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
        // recentTagLayout is passed only as the parent for layout parameters. With attachToRoot
        // false the view is not added to it here, and each call inflates a fresh view.
        TextView hotTagTv = (TextView) inflater.inflate(R.layout.item_search_tag,
                activity.recentTagLayout, false);
        hotTagTv.setText(s);
        return hotTagTv;
    }
}
