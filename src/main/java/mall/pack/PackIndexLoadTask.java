/*
 * Fills the pack index screen from the response on the UI thread. When return_code is 1000, it
 * replaces the pack list and sets the top description from top_des. Any other code shows
 * return_info.
 */
package mall.pack;

import com.dravodor.mobile.bean.MallPack;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @功能 加载大礼包列表任务
 *
 */
public class PackIndexLoadTask implements Runnable {

    public final PackIndexCallback owner;

    public final String json;

    public PackIndexLoadTask(PackIndexCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<MallPack> packs = JsonUtil.parseList(data.getString("pack_list"), new MallPack());
                // An empty pack_list leaves the current rows untouched. After a pull-down, which
                // clears the list first, the screen therefore stays empty.
                if (packs.size() > 0) {
                    owner.activity.packs.clear();
                    owner.activity.packs.addAll(packs);
                    owner.activity.packAdapter.notifyDataSetChanged();
                }
                // If top_des is missing, this throws and the catch skips it, but the list update
                // above has already been applied.
                owner.activity.descText.setText(data.getString("top_des"));
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }
        // Runs on every path, so the refresh indicator stops even when parsing fails.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
