/*
 * Parses the mall home response on the UI thread and fills the fragment's lists, adapters, bargain
 * view and banners from it. The request callback posts it with the raw body. Only a return code of
 * 1000 updates anything, but the refresh spinner is stopped in every case, so a pull-to-refresh
 * always ends.
 */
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

public class HomeDataParseTask implements Runnable {
    public final MallRequestCallback callback;
    public final String responseBody;

    public HomeDataParseTask(MallRequestCallback callback, String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jObject = new JSONObject(responseBody);
            int return_code = jObject.getInt("return_code");
            // Any other code leaves the previous lists and views unchanged.
            if (return_code == 1000) {
                JSONObject dataJb = new JSONObject(jObject.getString("data"));
                List<ProductInfo> recomds = JsonUtil.parseList(dataJb.getString("like_list"), new ProductInfo());
                List<MallBanner> banners = JsonUtil.parseList(dataJb.getString("banner_list"), new MallBanner());
                List<MallHomeCate> mallHomeCates = JsonUtil
                        .parseList(dataJb.getString("category_list"), new MallHomeCate());
                // The bargain info is stored on the fragment before any view is touched, because
                // the bargain view reads it below.
                callback.fragment.bargainInfo = JsonUtil.parseObject(dataJb.getString("bargain_info")
                        , new MallBargain());
                // An empty or null list hides the section instead of clearing it, so the old items
                // stay in the list but are not shown.
                if (recomds != null && recomds.size() > 0) {
                    callback.fragment.recommendList.clear();
                    callback.fragment.recommendList.addAll(recomds);
                    callback.fragment.recommendAdapter.notifyDataSetChanged();
                    callback.fragment.recommendLayout.setVisibility(View.VISIBLE);
                } else
                    callback.fragment.recommendLayout.setVisibility(View.GONE);
                if (mallHomeCates != null && mallHomeCates.size() > 0) {
                    callback.fragment.homeCateList.clear();
                    callback.fragment.homeCateList.addAll(mallHomeCates);
                    callback.fragment.homeCateAdapter.notifyDataSetChanged();
                    callback.fragment.homeCateListView.setVisibility(View.VISIBLE);
                } else callback.fragment.homeCateListView.setVisibility(View.GONE);
                //保存搜索的关键字
                ActivityUtils.getInstance().saveHotSearch(dataJb.getString("hot_search"));
                callback.fragment.bargainView.setData(callback.fragment.bargainInfo);
                MallFragment.setBannerList(callback.fragment, banners);
            }
        } catch (Exception e) {
        }
        // This sits outside the try, so it also runs when parsing throws and the later steps are
        // skipped.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
