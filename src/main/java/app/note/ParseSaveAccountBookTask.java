/*
 * Handles the reply to saving an account-book entry. On return_code 1000 it refreshes the home
 * fragments if an instance exists, toasts success, refreshes home data and closes the screen.
 * Otherwise it hides loading and toasts an error, leaving the screen open to retry.
 */
package app.note;

import org.json.JSONObject;

import app.home.HomeFragment;
import app.util.UiUtil;

public class ParseSaveAccountBookTask implements Runnable {

    public final AccountBookSaveCallback owner;
    public final String response;

    public ParseSaveAccountBookTask(AccountBookSaveCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // Skipped when the home fragment instance is not present, so the remaining
                // steps still run.
                if (HomeFragment.instance != null) {
                    HomeFragment.instance.refreshNoteFragment();
                }
                // A positive bookId selects the first success message; zero or a negative value
                // selects the second.
                if (owner.activity.bookId > 0) {
                    UiUtil.showToast(owner.activity.context, "修改成功");
                } else {
                    UiUtil.showToast(owner.activity.context, "记账成功");
                }
                if (HomeFragment.instance != null) {
                    HomeFragment.instance.refreshAccountFragment();
                }
                owner.activity.refreshHomeData();
                owner.activity.finish();
            } else {
                owner.activity.hideLoading();
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            owner.activity.hideLoading();
            UiUtil.showToast(owner.activity.context, "保存失败");
        }
    }
}
