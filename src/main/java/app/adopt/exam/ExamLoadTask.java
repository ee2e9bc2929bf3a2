/*
 * Applies an exam response on the UI thread. While is_finish is 0, it stores the next question
 * with its current and total numbers and binds it. Once the exam is finished, it closes the
 * screen: for examType 0 with a toast, otherwise also opening PetPubBasicActivity. Return codes
 * other than 1000 and parse errors only end the refresh.
 */
package app.adopt.exam;

import android.content.Intent;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamInfoActivity;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.bean.AdoptQuestion;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class ExamLoadTask implements Runnable {
    public final ExamLoadCallback parent;
    public final String json;

    public ExamLoadTask(ExamLoadCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        // Stopped before parsing, so the refreshing flag clears even when parsing throws.
        parent.activity.stopRefreshing();
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                if (data.getInt("is_finish") == 0) {
                    parent.activity.question = JsonUtil.parseObject(data.getString("question_info"),
                            new AdoptQuestion());
                    // Index and count are set before callBindQuestion is called, so it sees this
                    // response's values.
                    parent.activity.questionIndex = data.getInt("current_num");
                    parent.activity.questionCount = data.getInt("total_num");
                    AdoptExamInfoActivity.callBindQuestion(parent.activity);
                }
                else if (parent.activity.examType == 0) {
                    UiUtil.showToast(parent.activity.context,
                            "\u6d4b\u8bd5\u5b8c\u6bd5\uff0c\u60a8\u53ef\u4ee5\u7ee7\u7eed\u9886\u517b\u64cd\u4f5c");
                    parent.activity.finish();
                }
                else {
                    parent.activity.startActivity(new Intent(parent.activity.context, PetPubBasicActivity.class));
                    UiUtil.showToast(parent.activity.context,
                            "\u6d4b\u8bd5\u5b8c\u6bd5\uff0c\u60a8\u53ef\u4ee5\u53d1\u5e03\u9001\u517b\u4fe1\u606f\u4e86");
                    parent.activity.finish();
                }
            }
        }
        catch (Exception ignored) {
        }
        // Also runs after finish() and for codes other than 1000, which show no toast.
        parent.activity.scrollView.onRefreshComplete();
    }
}
