/*
 * Parses the category-index response on the UI thread, replaces the activity's categories with the
 * parsed ones and has the activity redraw them through showCategories. The refresh indicator is
 * stopped at the end whether parsing succeeded, the return code differed or an exception was
 * swallowed.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.activity.knowledge.KnowledgeIndexActivity;
import com.dravodor.mobile.bean.KnowledgeCategory;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Processes knowledge index JSON on the UI thread.
 */
public class KnowledgeIndexParseTask implements Runnable {

    public final KnowledgeIndexCallback owner;
    public final String json;

    public KnowledgeIndexParseTask(KnowledgeIndexCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<KnowledgeCategory> cates = JsonUtil.parseList(data.getString("cate_list"),
                        new KnowledgeCategory());
                // An empty cate_list keeps the previous categories, but showCategories still runs,
                // so the screen is redrawn from whatever list is held.
                if (cates.size() > 0) {
                    owner.activity.categories.clear();
                    owner.activity.categories.addAll(cates);
                }
                KnowledgeIndexActivity.showCategories(owner.activity);
            }
        } catch (Exception e) {
            // ignore
        }
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
