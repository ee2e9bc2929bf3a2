/*
 * Runs after a certificate image upload succeeds: records the uploaded key in the selected image
 * slot and shows that image's thumbnail there through Glide.
 */
package adopt.apply.callback;

import android.graphics.drawable.Drawable;

import app.util.ImageUrls;

import com.dravodor.mobile.activity.adopt.apply.AdoptCertificateActivity;

public class CertificateImageLoadTask implements Runnable {

    public final CertificateImageUploadListener owner;

    public CertificateImageLoadTask(final CertificateImageUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The owner chain leads from listener to upload task to image callback, which holds both
        // the activity and the upload key.
        AdoptCertificateActivity activity = owner.owner.owner.activity;
        // The slot keeps the storage key, not a URL, and selectedIndex is read at the moment this
        // task runs.
        activity.imageUrls[activity.selectedIndex] = owner.owner.owner.key;
        com.bumptech.glide.RequestBuilder<Drawable> requests = com.bumptech.glide.Glide.with(activity.context)
                .load(ImageUrls.thumbUrl(owner.owner.owner.key));
        requests.into(activity.imageViews.get(activity.selectedIndex));
    }

}
