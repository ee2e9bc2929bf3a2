/*
 * Handles a tap on a page inside one guide's nested list. It finds the page by guide index and
 * page index, then opens the page detail by id and name when the id is positive, and otherwise
 * only shows a toast.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;
import app.util.UiUtil;

/**
 * The outer position picks the guide; the inner click index pagePosition picks its page.
 */
public class GuideItemClickListener implements AdapterView.OnItemClickListener {
    public final CommunityGuideAdapter owner;
    public final int position;

    public GuideItemClickListener(CommunityGuideAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pagePosition, long id) {
        // Both indices are resolved at click time against the adapter's current guide list, so
        // that list must still hold the tapped guide and page.
        int pageId = CommunityGuideAdapter.getGuides(owner).get(position).getPage_list().get(pagePosition).getId();
        // Ids of 0 or below never navigate; for example, id 0 shows the fixed toast message
        // instead.
        if (pageId > 0) {
            Navigator.openPageDetailById(CommunityGuideAdapter.getContext(owner), pageId,
                    CommunityGuideAdapter.getGuides(owner).get(position).getPage_list().get(pagePosition).getName());
        } else {
            UiUtil.showToast(CommunityGuideAdapter.getContext(owner), "正在加紧制作中....");
        }
    }
}
