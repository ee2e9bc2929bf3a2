/*
 * Parses the knowledge category list on the UI thread and shows it. Only a return_code of 1000 is
 * handled: data holds a JSON string that is parsed again before cate_list becomes
 * KnowledgeCategory objects. Any other code, or any parse exception, skips straight to ending the
 * pull-refresh.
 */
package app.forum2;

import com.dravodor.mobile.bean.KnowledgeCategory;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

public class KnowledgeCategoryParser implements Runnable {
    public final KnowledgeCallback callback;
    public final String response;

    public KnowledgeCategoryParser(KnowledgeCallback knowledgeCallback, String response) {
        callback = knowledgeCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            final JSONObject resObj = new JSONObject(response);
            if (resObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(resObj.getString("data"));
                List<KnowledgeCategory> categoryList = JsonUtil.parseList(
                        data.getString("cate_list"),
                        new KnowledgeCategory()
                );

                // An empty cate_list keeps the categories already held, yet the grid is still
                // rebuilt.
                if (categoryList.size() > 0) {
                    callback.fragment.categories.clear();
                    callback.fragment.categories.addAll(categoryList);
                }

                KnowledgeFragment.triggerShowCategories(callback.fragment);
            }
        } catch (Exception ignored) {
        }

        // Sits outside the try, so the indicator stops on every path.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
