/*
 * Applies a diary list response on the UI thread. Return_code 1000 appends the parsed diaries to
 * activity.diaries, and any other code shows return_info; after that the refresh indicator is
 * stopped.
 */
package app.pet.diary;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetDiary;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**更新宠物日记列表*/
public class DiaryListResponseTask implements Runnable {

    public final DiaryListCallback owner;
    public final String json;

    public DiaryListResponseTask(DiaryListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                // data holds a JSON string whose diary_list field is itself a JSON string, so both
                // are read with getString and parsed again; a new PetDiary is passed to parseList
                // to give the element type.
                List<PetDiary> diaryList = JsonUtil.parseList(
                        new JSONObject(jsonObject.getString("data")).getString("diary_list"), new PetDiary());

                // Results are appended, not replaced. An empty result shows the no_more_data toast
                // and keeps the current list.
                if (diaryList.size() > 0) {
                    owner.activity.diaries.addAll(diaryList);
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
                owner.activity.diaryAdapter.notifyDataSetChanged();
            } else {
                String errInfo = jsonObject.getString("return_info");
                UiUtil.showToast(owner.activity.context, errInfo);
            }
        } catch (Exception e) {
        }

        // This sits outside the try, so a parse exception still ends the refresh animation.
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
