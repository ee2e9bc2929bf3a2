/*
 * Appends a page of NGOs to NgoIndexActivity on the UI thread and switches between the list and
 * the empty view. With return_code 1000 it parses ngo_list from the nested data string, adds the
 * items to activity.ngos, records the last item's weight in lastId and refreshes the adapter.
 * Other codes toast return_info.
 */
package ngo.callbacks;

import android.view.View;

import com.dravodor.mobile.bean.NgoInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class NgoListResponse implements Runnable {

    public final NgoListCallback owner;

    public final String body;

    public NgoListResponse(NgoListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(json.getString("data"));
                List<NgoInfo> infoList = JsonUtil.parseList(dataJson.getString("ngo_list"), new NgoInfo());

                // An empty page leaves ngos, lastId and the adapter untouched.
                if (infoList.size() > 0) {
                    this.owner.activity.ngos.addAll(infoList);
                    this.owner.activity.lastId = owner.activity.ngos.get(owner.activity.ngos.size() - 1).getWeight();
                    this.owner.activity.ngoAdapter.notifyDataSetChanged();
                }

                // The choice depends on the whole accumulated list, not on this page. A first load
                // that returns no items shows the empty view with the city name. An empty later
                // page after earlier items keeps the list visible.
                if(this.owner.activity.ngos.size() == 0){
//                	显示空视图
						this.owner.activity.ngoListView.setVisibility(View.GONE);
						this.owner.activity.emptyView.setVisibility(View.VISIBLE);
						this.owner.activity.emptyView.setData(this.owner.activity.cityName + "地区还没有爱猫团体信息，" +
								"如果您知晓" + this.owner.activity.cityName + "爱猫团体，可以点击右上角收录进行添加");
                }else{
//                	隐藏空视图
						this.owner.activity.ngoListView.setVisibility(View.VISIBLE);
						this.owner.activity.emptyView.setVisibility(View.GONE);
                }



            } else {
                UiUtil.showToast(this.owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

        owner.activity.scrollView.onRefreshComplete();
    }

}
