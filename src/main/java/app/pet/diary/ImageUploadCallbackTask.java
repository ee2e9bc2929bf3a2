package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.UiUtil;

public class ImageUploadCallbackTask implements UpCompletionHandler {

    public final ImageUploadTask owner;
    public final String key;

    public ImageUploadCallbackTask(ImageUploadTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject jsonObject) {
        // Each finished upload adds its key, or "" when it failed; the map keeps the key by original
        // image index for ordering.
        owner.owner.activity.imageUrls.add(result.isOK() ? this.key : "");
        owner.owner.activity.imageUrlMap.put(owner.owner.index, this.key);
        // Submits when the uploaded count equals the image count, i.e. on the last completion.
        if (owner.owner.activity.imageUrls.size() == PetDiaryPublishActivity.getValidImageCount(owner.owner.activity)) {
            owner.owner.activity.progressDialog.dismiss();
            if (owner.owner.activity.imageUrls.contains("")) {
                UiUtil.showToast(owner.owner.activity.context, "上传失败");
                // Nothing is submitted; the next submit uploads every image again.
                owner.owner.activity.imageUrls.clear();
            } else {
                PetDiaryPublishActivity.startSubmit(owner.owner.activity);
            }
        }
    }
}
