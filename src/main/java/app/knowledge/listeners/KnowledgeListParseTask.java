/*
 * Parses one page of the knowledge list on the UI thread, appends it to the activity's list, moves
 * lastId forward, renumbers every entry and redraws. The refresh indicator is stopped at the end
 * in every case, including a swallowed parse error.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.bean.Knowledge;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Processes knowledge list response on UI thread.
 */
public class KnowledgeListParseTask implements Runnable {

    public final KnowledgeListCallback owner;
    public final String json;

    public KnowledgeListParseTask(KnowledgeListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<Knowledge> items = JsonUtil.parseList(data.getString("knowledge_list"),
                        new Knowledge());
                if (items.size() > 0) {
                    owner.activity.knowledges.addAll(items);
                    // lastId becomes the weight of the entry that is now last. For example, after
                    // a page whose final item has weight 40 is appended, lastId is 40.
                    owner.activity.lastId = owner.activity.knowledges.get(owner.activity.knowledges.size()
                            - 1).getWeight();
                } else {
                    // An empty page leaves the list and lastId unchanged and only shows a fixed
                    // toast.
                    UiUtil.showToast(owner.activity.context, "没有更多数据");
                }

                // Positions are rebuilt from 1 over the whole list, not only the new page. After 5
                // items are appended to 10, they run 1 to 15.
                for (int i = 0; i < owner.activity.knowledges.size(); i++) {
                    owner.activity.knowledges.get(i).setPos(i + 1);
                }

                owner.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // ignore
        }

        owner.activity.scrollWrap.onRefreshComplete();
    }
}
