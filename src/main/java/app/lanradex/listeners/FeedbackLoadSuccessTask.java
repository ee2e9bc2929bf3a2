/*
 * Parses a feedback-list response on the UI thread and appends the entries to the feedback
 * screen's data list. The data field is a JSON string that is parsed again to reach feedback_list.
 * A return_code of 1000 takes this path; other codes show return_info. lastId tracks the fid of
 * the last entry, and the refresh spinner ends in every case.
 */
package app.lanradex.listeners;

import com.dravodor.mobile.bean.PetbuyFeedback;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class FeedbackLoadSuccessTask implements Runnable {
    public final FeedbackResponseCallback owner;
    public final String response;

    public FeedbackLoadSuccessTask(FeedbackResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<PetbuyFeedback> list = JsonUtil.parseList(data.getString("feedback_list"), new PetbuyFeedback());
                // An empty page skips the append and the adapter notification, since nothing
                // changed.
                if (list.size() > 0) {
                    owner.activity.data.addAll(list);
                    owner.activity.adapter.notifyDataSetChanged();
                }
                // Checked on the whole list rather than the new page, so an empty page keeps
                // lastId at the last existing fid. For example, entries with fids 9 and 4 give a
                // lastId of 4.
                if (owner.activity.data.size() > 0) {
                    owner.activity.lastId = owner.activity.data.get(owner.activity.data.size() - 1).getFid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        owner.activity.scrollView.onRefreshComplete();
    }
}
