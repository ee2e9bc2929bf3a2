/*
 * Routes the user once the health-check status arrives: loading is hidden, then a return_code of
 * 1000 leads either to the exam intro screen or straight to the pet publish screen, while any
 * other code shows return_info.
 */
package app.adopt.sender.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamIntroActivity;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * 领养健检
 * 获取用户健检认证信息成功，回调逻辑处理
 */
public class ExamCheckSuccessTask implements Runnable {

    public final ExamCheckCallback outer;
    public final String response;

    public ExamCheckSuccessTask(ExamCheckCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        // Done before parsing so the indicator clears even when the reply cannot be parsed.
        outer.activity.hideLoading();
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                // getString returns a nested object as its JSON text, so data parses here whether
                // it arrives as an object or as a JSON-encoded string.
                JSONObject jData = new JSONObject(jRoot.getString("data"));
                int is_pass_exam =  jData.getInt("is_pass_exam");
                int pass_exam_id = jData.getInt("pass_exam_id");
                // Only 0 counts as not passed; e.g. is_pass_exam 0 with pass_exam_id 7 opens the
                // intro with type 1 and id 7, while 1 or any other value opens the publish page.
                if(is_pass_exam==0){
                    //进入健检认证主页
                    outer.activity.startActivity(new Intent(outer.activity._context, AdoptExamIntroActivity.class)
                            .putExtra("type", 1).putExtra("pass_exam_id",pass_exam_id));
                }else{
                    //进入宠物发布页
                    outer.activity.startActivity(new Intent(outer.activity._context, PetPubBasicActivity.class));
                }
            } else {
                // The server's own message is shown unchanged.
                UiUtil.showToast(outer.activity._context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
