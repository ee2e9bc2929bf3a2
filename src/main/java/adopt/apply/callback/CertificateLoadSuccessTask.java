/*
 * Parses the certificate load response on the UI thread. With return code 1000 it replaces the
 * activity's certificate and redraws its images; otherwise it toasts return_info.
 */
package adopt.apply.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.apply.AdoptCertificateActivity;
import com.dravodor.mobile.bean.AdoptCertificate;

import org.json.JSONObject;

public class CertificateLoadSuccessTask implements Runnable {

    public final CertificateLoadCallback owner;
    public final String response;

    public CertificateLoadSuccessTask(
            final CertificateLoadCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // "data" arrives as a JSON string and is parsed a second time to reach
                // "certificate".
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.certificate =
                        JsonUtil.parseObject(data.getString("certificate"), new AdoptCertificate());
                // refreshImages is reached only when parsing succeeds; a JSON error leaves the
                // previous certificate and images in place.
                AdoptCertificateActivity.refreshImages(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
