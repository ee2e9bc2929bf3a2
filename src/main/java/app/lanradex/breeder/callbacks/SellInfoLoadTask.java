/*
 * Fills the sell screen on the UI thread: pet_info, pet_mother and pet_father from the data object
 * are each mapped onto the activity, then refreshPriceView redraws it.
 */
package app.lanradex.breeder.callbacks;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.lanradex.breeder.BreederLanraDexActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;

import org.json.JSONObject;

public class SellInfoLoadTask implements Runnable {
    public final SellLoadCallback owner;
    public final String responseBody;

    public SellInfoLoadTask(SellLoadCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.responseBody);
            if (jSONObject.getInt("return_code") == 1000) {
                // data is read as text and parsed again before the three keys are read.
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("data"));
                this.owner.activity.petInfo = JsonUtil.parseObject(jSONObject2.getString("pet_info"), new PetInfo());
                this.owner.activity.motherInfo = JsonUtil.parseObject(jSONObject2.getString("pet_mother"), new PetParent());
                // Assignments run in order, so if a later key is missing the earlier fields keep
                // their new values, the catch is reached and no redraw happens.
                this.owner.activity.fatherInfo = JsonUtil.parseObject(jSONObject2.getString("pet_father"), new PetParent());
                BreederLanraDexActivity.refreshPriceView(this.owner.activity);
                return;
            }
            // Non-1000 codes toast return_info; no path in this task calls hideLoading.
            UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
