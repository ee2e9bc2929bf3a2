/*
 * Parses the delete response on the UI thread. When return_code is 1000 it removes the diary at
 * the callback's position and refreshes the adapter; any other code shows return_info as a toast.
 */
package app.pet.diary;

import org.json.JSONObject;

import app.util.UiUtil;

public class DiaryDeleteResponseTask implements Runnable {

    public final DiaryDeleteCallback owner;
    public final String json;

    public DiaryDeleteResponseTask(DiaryDeleteCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                UiUtil.showToast(owner.activity.context, "删除成功");
                // Removal comes before notifyDataSetChanged so the adapter redraws from the
                // shorter list.
                owner.activity.diaries.remove(owner.position);
                owner.activity.diaryAdapter.notifyDataSetChanged();
            } else {
                String errInfo = jsonObject.getString("return_info");
                UiUtil.showToast(owner.activity.context, errInfo);
            }
        } catch (Exception e) {
        }
    }
}
