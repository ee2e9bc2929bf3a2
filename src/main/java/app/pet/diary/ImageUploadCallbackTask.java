package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class ImageUploadCallbackTask implements UpCompletionHandler {

    public final ImageUploadTask owner;
    public final String key;

    public ImageUploadCallbackTask(ImageUploadTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject jsonObject) {
        // Each finished upload adds its key; the map keeps the key by original image index for
        // ordering.
        owner.owner.activity.imageUrls.add(this.key);
        owner.owner.activity.imageUrlMap.put(owner.owner.index, this.key);
        // Submits when the uploaded count equals the image count, i.e. on the last completion.
        if (owner.owner.activity.imageUrls.size() == PetDiaryPublishActivity.getValidImageCount(owner.owner.activity)) {
            owner.owner.activity.progressDialog.dismiss();
            PetDiaryPublishActivity.startSubmit(owner.owner.activity);
        }
    }
}
