/*
 * Opens the product list for a tapped tag. The tapped position indexes the activity's hotKeywords
 * array, so the tags must be built from that array in the same order.
 */
package app.mall.callback;

import android.view.View;

import com.dravodor.mobile.activity.mall.MallSearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Opens the product list for the tapped tag's keyword.
 */
public class MallSearchHotTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final MallSearchActivity activity;

    public MallSearchHotTagClickListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
        MallSearchActivity.showProductList(activity, activity.hotKeywords[position]);
        return false;
    }
}
