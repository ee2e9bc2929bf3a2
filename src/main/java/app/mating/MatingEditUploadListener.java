/*
 * Handles the end of the storage upload for one image. On failure it shows a toast and still
 * counts an album photo. On success it stores a cover key or appends an album key. Every path ends
 * with onUploadFinished. Album results add to uploadPaths, and the photo list refreshes once that
 * list's size equals selectedPaths.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.bumptech.glide.Glide;
import app.util.ImageUrls;
import app.util.UiUtil;

import org.json.JSONObject;

public class MatingEditUploadListener implements UpCompletionHandler {

    public final MatingEditUploadTask parent;
    /**
     * This holds the storage key built by MatingEditUploadTask. For a cover, ImageUrls.url5v3
     * wraps it before Glide loads it.
     */
    public final String url;

    public MatingEditUploadListener(MatingEditUploadTask parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void complete(String key, ResponseInfo uploadResult, JSONObject jsonObject) {
        MatingEditActivity activity = parent.parent.activity;
        if(uploadResult == null || !uploadResult.isOK()) {
            UiUtil.showToast(activity.context, "上传失败");
            // A failed album photo still counts, so the album refreshes with the photos that did upload.
            if(!activity.pickingCover) {
                activity.uploadPaths.add(this.url);
                if(activity.uploadPaths.size() == activity.selectedPaths.size()) {
                    MatingEditActivity.doRefreshPhotoList(activity);
                }
            }
            activity.onUploadFinished();
            return;
        }
        if(activity.pickingCover) {
            // 上传完封面
            activity.coverUrl = url;
            Glide.with(activity.context).load(ImageUrls.url5v3(activity.coverUrl)).into(activity.coverImage);
        } else {
            // 上传完相册
            activity.uploadPaths.add(this.url);
            // Only successful uploads reach imageUrls. For 3 selected photos with one failure,
            // uploadPaths reaches 3 while imageUrls gains only 2.
            activity.imageUrls.add(this.url);
            activity.editAlbum = true;
            // This is an equality test, so the refresh fires only on the result that brings the
            // count exactly to selectedPaths.size(), whichever upload finishes last.
            if(activity.uploadPaths.size() == activity.selectedPaths.size()) {
                MatingEditActivity.doRefreshPhotoList(activity);
            }
        }
        // Success ends the upload the same way the failure branch above does.
        activity.onUploadFinished();
    }
}
