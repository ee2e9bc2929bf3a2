package app.home;

import android.view.View;

import com.dravodor.mobile.bean.MallBanner;
import com.dravodor.mobile.bean.MallBargain;
import com.dravodor.mobile.bean.MallHomeCate;
import com.dravodor.mobile.bean.ProductInfo;

import app.manager.ActivityUtils;
import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses the mall home response on the UI thread and fills the fragment's lists and views.
 */
public class HomeDataParseTask implements Runnable {
    public final MallRequestCallback fragment;
    public final String responseBody;

    public HomeDataParseTask(MallRequestCallback fragment, String responseBody) {
        this.fragment = fragment;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jObject = new JSONObject(responseBody);
            int return_code = jObject.getInt("return_code");
            // Only return_code 1000 updates the page; other codes change nothing but still end the
            // refresh below.
            if (return_code == 1000) {
                JSONObject dataJb = new JSONObject(jObject.getString("data"));
                List<ProductInfo> recomds = JsonUtil.parseList(dataJb.getString("like_list"), new ProductInfo());
                List<MallBanner> banners = JsonUtil.parseList(dataJb.getString("banner_list"), new MallBanner());
                List<MallHomeCate> mallHomeCates = JsonUtil
                        .parseList(dataJb.getString("category_list"), new MallHomeCate());
                fragment.fragment.bargainInfo = JsonUtil.parseObject(dataJb.getString("bargain_info")
                        , new MallBargain());
                // An empty or missing recommend list hides the whole section instead of clearing
                // the old items.
                if (recomds != null && recomds.size() > 0) {
                    fragment.fragment.recommendList.clear();
                    fragment.fragment.recommendList.addAll(recomds);
                    fragment.fragment.recommendAdapter.notifyDataSetChanged();
                    fragment.fragment.recommendLayout.setVisibility(View.VISIBLE);
                } else
                    fragment.fragment.recommendLayout.setVisibility(View.GONE);
                // With no categories the list is hidden, but old items stay in homeCateList.
                if (mallHomeCates != null && mallHomeCates.size() > 0) {
                    fragment.fragment.homeCateList.clear();
                    fragment.fragment.homeCateList.addAll(mallHomeCates);
                    fragment.fragment.homeCateAdapter.notifyDataSetChanged();
                    fragment.fragment.homeCateListView.setVisibility(View.VISIBLE);
                } else fragment.fragment.homeCateListView.setVisibility(View.GONE);
                //保存搜索的关键字
                ActivityUtils.getInstance().saveHotSearch(dataJb.getString("hot_search"));
                fragment.fragment.bargainView.setData(fragment.fragment.bargainInfo);
                MallFragment.setBannerList(fragment.fragment, banners);
            }
        } catch (Exception e) {
        }
        // Runs even after a parse failure or a non-1000 code, so the pull-to-refresh spinner
        // always stops.
        fragment.fragment.refreshLayout.onRefreshComplete();
    }
}
