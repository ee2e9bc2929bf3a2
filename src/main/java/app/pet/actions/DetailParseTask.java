/*
 * Turns the pet-detail JSON into fields on PetDetailActivity and then calls render. pet_info,
 * detail_list, shop_info and share are read unconditionally: if any is missing, getString throws,
 * the catch swallows it and render is skipped. The descriptive, parent, breeder and donation keys
 * are read only when present, so an absent key keeps the value from an earlier load instead of
 * clearing it.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.bean.ShopInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class DetailParseTask implements Runnable {

    public final DetailRequestCallback owner;
    public final String response;

    public DetailParseTask(DetailRequestCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            // Any return_code other than 1000 shows return_info and leaves every field as it was.
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetInfo());
                List<NodeDetail> detailList = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                owner.activity.shopInfo = JsonUtil.parseObject(data.getString("shop_info"), new ShopInfo());
                owner.activity.shareBean = JsonUtil.parseObject(data.getString("share"), new ShareBean());
                // nodeList is refilled in place rather than reassigned, so holders of that list
                // see the new items; a null parse result keeps the old items.
                if (detailList != null) {
                    owner.activity.nodeList.clear();
                    owner.activity.nodeList.addAll(detailList);
                }
                if (data.has("adopt_duty_des")) {
                    owner.activity.dutyDesc = data.getString("adopt_duty_des");
                }
                if (data.has("adopt_flow_des")) {
                    owner.activity.expressDesc = data.getString("adopt_flow_des");
                }
                if (data.has("adopt_welfare_des")) {
                    owner.activity.welfareDesc = data.getString("adopt_welfare_des");
                }
                if (data.has("reback_des")) {
                    owner.activity.rebackDesc = data.getString("reback_des");
                }
                if (data.has("pet_mother")) {
                    owner.activity.fatherParent = JsonUtil.parseObject(data.getString("pet_father"), new PetParent());
                    owner.activity.motherParent = JsonUtil.parseObject(data.getString("pet_mother"), new PetParent());
                }
                if (data.has("breeder_info")) {
                    owner.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                }
                if (data.has("donate_grain")) {
                    owner.activity.extraDesc = data.getString("donate_grain");
                }
                if (data.has("donate_day")) {
                    owner.activity.otherDesc = data.getString("donate_day");
                }
                // render sees every field set above; it runs only when no unconditional key was
                // missing.
                PetDetailActivity.render(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // no-op
        }
        // This call is outside the try, so a reload that fails to parse still stops the refresh
        // header.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
