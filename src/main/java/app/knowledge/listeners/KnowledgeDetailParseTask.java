/*
 * Parses the detail response on the UI thread, swaps the activity's detail list for the parsed
 * nodes and tells the adapter to redraw. The refresh indicator is stopped at the end in every
 * case, including a reply with another return code or a payload that throws while parsing.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.bean.NodeDetail;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Processes the detail response payload.
 */
public class KnowledgeDetailParseTask implements Runnable {

    public final KnowledgeDetailCallback owner;
    public final String json;

    public KnowledgeDetailParseTask(KnowledgeDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<NodeDetail> nodes = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                // An empty detail_list keeps the previous details on screen instead of clearing
                // them, but the adapter is still notified.
                if (nodes.size() > 0) {
                    owner.activity.details.clear();
                    owner.activity.details.addAll(nodes);
                }
                owner.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // ignore
        }
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
