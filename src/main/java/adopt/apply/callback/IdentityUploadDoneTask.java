/*
 * After a successful identity upload, stores the upload key as the privacy activity's imageUrl and
 * redraws its preview; IdentitySubmitSuccessTask later returns that value.
 */
package adopt.apply.callback;

import com.dravodor.mobile.activity.adopt.apply.AdoptPrivacyActivity;

public class IdentityUploadDoneTask implements Runnable {

    public final IdentityUploadListener owner;

    public IdentityUploadDoneTask(final IdentityUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdoptPrivacyActivity activity = owner.owner.owner.activity;
        activity.imageUrl = owner.owner.owner.key;
        AdoptPrivacyActivity.refreshPreview(activity);
    }

}
