package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import d.n.a.d.w;
import d.n.a.e.q;

import app.util.FileUtils;

import org.json.JSONObject;

/**
 * Completion handler for a single image upload, counting each finished file toward the full photo
 * set.
 */
public class DutyImageUploadCallback implements q {
    public final DutyImageUploadTask parent;
    public final String filePath;

    public DutyImageUploadCallback(DutyImageUploadTask parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }

    @Override
    public void a(String ignored, w result, JSONObject json) {
        // Counts this file as uploaded before the completeness check below.
        parent.parent.activity.uploadedPaths.add(filePath);
        // Deletes the local file at the source path once its upload completes.
        FileUtils.deleteFile(parent.parent.path);
        // The duty is submitted only when every photo has uploaded; until then this handler just
        // accumulates.
        if (parent.parent.activity.uploadedPaths.size()
        == AdoptDutyCreateActivity.getPhotoCount(parent.parent.activity)) {
            parent.parent.activity.progressDialog.dismiss();
            AdoptDutyCreateActivity.invokeUploadDuty(parent.parent.activity);
        }
    }
}
