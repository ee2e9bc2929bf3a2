/*
 * Applies a city-list response on the UI thread. When return_code is 1000 it decodes the nested
 * data object and refills three activity lists: provinces, hot cities and the located city. Each
 * list is refilled only if its part parsed, and then the three adapters are told to redraw. Any
 * other code shows return_info as a toast. Whatever the outcome, the pull-to-refresh wrapper is
 * told the refresh is done.
 */
package app.activity.callback;

import app.util.JsonUtil;
import app.util.StringUtil;
import app.util.UiUtil;

import com.dravodor.mobile.bean.DistrictItem;

import java.util.List;

import org.json.JSONObject;

public class CityListRunnable implements Runnable {

    private final CityChooseCallback outer;
    private final String json;

    public CityListRunnable(CityChooseCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {

                // Data is read as a string and parsed again into its own object.
                JSONObject dataJson = new JSONObject(object.getString("data"));

                List<DistrictItem> provinceList = JsonUtil.parseList(dataJson.getString("province_list"), new DistrictItem());
                if (provinceList != null) {
                    outer.activity.provinceList.clear();
                    outer.activity.provinceList.addAll(provinceList);
                }

                List<DistrictItem> hotList = JsonUtil.parseList(dataJson.getString("hot_list"), new DistrictItem());
                if (hotList != null) {
                    outer.activity.hotList.clear();
                    outer.activity.hotList.addAll(hotList);
                }

                // The located city replaces locationList only when it has a non-empty name, so an
                // empty location keeps the previous entry.
                DistrictItem location = JsonUtil.parseObject(dataJson.getString("loc_city"), new DistrictItem());
                if (location != null && !StringUtil.isEmpty(location.getName())) {
                    outer.activity.locationList.clear();
                    outer.activity.locationList.add(location);
                }

                // Also run from the catch block when any parse throws, so adapters already holding
                // changed lists are refreshed.
                outer.activity.provinceAdapter.notifyDataSetChanged();
                outer.activity.hotAdapter.notifyDataSetChanged();
                outer.activity.locationAdapter.notifyDataSetChanged();

            } else {
                UiUtil.showToast(outer.activity.context, object.getString("return_info"));
            }

        } catch (Exception e) {
            outer.activity.provinceAdapter.notifyDataSetChanged();
            outer.activity.hotAdapter.notifyDataSetChanged();
            outer.activity.locationAdapter.notifyDataSetChanged();
        }

        // Placed outside the try so the refresh indicator stops on success, on an error code, or
        // after an exception alike.
        outer.activity.scrollWrap.onRefreshComplete();

    }
}
