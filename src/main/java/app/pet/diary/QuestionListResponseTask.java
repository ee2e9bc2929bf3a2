/*
 * Applies a question list response on the UI thread. Return_code 1000 appends the parsed questions
 * to activity.questions, and any other code shows return_info; after that the refresh indicator is
 * stopped.
 */
package app.pet.diary;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetQuestion;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**更新问题列表*/
public class QuestionListResponseTask implements Runnable {

    public final QuestionListCallback owner;
    public final String json;

    public QuestionListResponseTask(QuestionListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                // data is a JSON string whose question_list field is again a JSON string, so each
                // is read with getString and parsed; a new PetQuestion tells parseList the element
                // type.
                List<PetQuestion> questions = JsonUtil.parseList(
                        new JSONObject(jsonObject.getString("data")).getString("question_list"), new PetQuestion());

                // Results are appended; an empty list keeps the current items and shows the
                // no_more_data toast.
                if (questions.size() > 0) {
                    owner.activity.questions.addAll(questions);
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
                owner.activity.questionAdapter.notifyDataSetChanged();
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
