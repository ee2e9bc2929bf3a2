/*
 * Parses the mall home response on the UI thread and fills the recommended-products and category
 * sections, saves the hot-search string and hands the banners to the activity. A list is replaced
 * only when the reply holds entries, and an empty or null list hides its section instead. An
 * exception skips the remaining updates, but the refresh indicator is completed at the end in
 * every case.
 */
package app.mall.callback;

import android.view.View;

import com.dravodor.mobile.activity.mall.MallIndexActivity;
import com.dravodor.mobile.bean.MallBanner;
import com.dravodor.mobile.bean.MallHomeCate;
import com.dravodor.mobile.bean.ProductInfo;

import app.manager.ActivityUtils;
import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Processes mall index JSON on the UI thread.
 */
public class MallIndexParseTask implements Runnable {

    public final MallIndexCallback owner;
    public final String json;

    public MallIndexParseTask(MallIndexCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));

                // All three lists are read and parsed before any view is touched, so a missing key
                // throws before the screen changes at all.
                List<ProductInfo> recommend = JsonUtil.parseList(data.getString("like_list"),
                        new ProductInfo());
                List<MallBanner> banners = JsonUtil.parseList(data.getString("banner_list"),
                        new MallBanner());
                List<MallHomeCate> homeCates = JsonUtil.parseList(data.getString("category_list"),
                        new MallHomeCate());

                if ((recommend != null) && (recommend.size() > 0)) {
                    owner.activity.recommendProducts.clear();
                    owner.activity.recommendProducts.addAll(recommend);
                    owner.activity.recommendAdapter.notifyDataSetChanged();
                    owner.activity.recommendLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.activity.recommendLayout.setVisibility(View.GONE);
                }

                if ((homeCates != null) && homeCates.size() > 0) {
                    owner.activity.homeCates.clear();
                    owner.activity.homeCates.addAll(homeCates);
                    owner.activity.cateListAdapter.notifyDataSetChanged();
                } else {
                    // Only the view is hidden; the homeCates entries held from before stay in the
                    // list.
                    owner.activity.cateListView.setVisibility(View.GONE);
                }

                // The hot_search value is saved as a raw string through the ActivityUtils
                // singleton. A missing key throws here after both sections have been updated,
                // which also skips the banner step.
                ActivityUtils.getInstance().saveHotSearch(data.getString("hot_search"));

                MallIndexActivity.triggerShowBanners(owner.activity, banners);
            }
        } catch (Exception e) {
            // ignore
        }

        owner.activity.scrollView.onRefreshComplete();
    }
}
