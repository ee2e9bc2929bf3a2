/*
 * Parses the form load response on the UI thread. For code 1000 it fills the form activity from
 * "apply_form"; otherwise it toasts return_info. In every case it then clears the loading and
 * refresh state.
 */
package adopt.apply.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;
import com.dravodor.mobile.bean.AdoptForm;

import org.json.JSONObject;

public class FormLoadSuccessTask implements Runnable {

    public final FormLoadCallback owner;
    public final String response;

    public FormLoadSuccessTask(
            final FormLoadCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                AdoptForm form =
                        JsonUtil.parseObject(data.getString("apply_form"), new AdoptForm());
                // A null parse result is replaced by an empty AdoptForm, so fillFormFromResponse
                // always receives an object.
                if (form == null) form = new AdoptForm();
                AdoptFormActivity.fillFormFromResponse(owner.activity, form);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception ignored) {}
        // Placed after the try block, so loading and refresh end even if the JSON cannot be read.
        owner.activity.hideLoading();
        owner.activity.scrollView.onRefreshComplete();
    }

}
