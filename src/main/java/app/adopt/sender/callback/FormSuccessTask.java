/*
 * Parses the form reply on the UI thread: with return_code 1000 the nested apply_form JSON is
 * mapped to an AdoptForm and shown, otherwise return_info is toasted.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendFormActivity;
import com.dravodor.mobile.bean.AdoptForm;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class FormSuccessTask implements Runnable {

    public final FormCallback outer;
    public final String response;

    public FormSuccessTask(FormCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                // data is read as text and parsed again, which accepts either a nested object or a
                // JSON string.
                JSONObject jData = new JSONObject(jRoot.getString("data"));
                AdoptForm adoptForm = JsonUtil.parseObject(
                        jData.getString("apply_form"), new AdoptForm());
                // A null from JsonUtil is replaced by an empty AdoptForm, so showForm always gets
                // a form object.
                if (adoptForm == null) {
                    adoptForm = new AdoptForm();
                }
                AdoptSendFormActivity.showForm(outer.activity, adoptForm);
            } else {
                UiUtil.showToast(outer.activity.context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
        // Outside the try, so loading and the pull-to-refresh end on success, on a server error
        // code and when parsing throws.
        outer.activity.hideLoading();
        outer.activity.refreshScroll.onRefreshComplete();
    }

}
