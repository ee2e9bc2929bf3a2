/*
 * Finishes publishing on the UI thread. Return code 1000 shows a success toast and closes the
 * activity with RESULT_OK; any other code shows return_info and keeps the activity open.
 */
package app.pet.diary;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

public class PublishResponseTask implements Runnable {

    public final PublishCallback owner;
    public final SimpleReturn response;

    public PublishResponseTask(PublishCallback owner, SimpleReturn response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getReturn_code() == 1000) {
            UiUtil.showToast(owner.activity.context, "发布成功");
            Intent intent = new Intent();
            // setResult runs before finish so that the caller receives RESULT_OK.
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.finish();
        } else {
            UiUtil.showToast(owner.activity.context, response.getReturn_info());
        }
    }
}
