/*
 * Handles the reply to adding a pet family member. On return_code 1000 it parses data.pet_owner
 * into a UserInfo, appends it to the shown list and toasts success. Other codes toast return_info.
 * JSON errors are swallowed, so a malformed reply shows nothing.
 */
package app.note;

import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParseAddPetOwnerTask implements Runnable {

    public final AddPetOwnerCallback owner;
    public final String response;

    public ParseAddPetOwnerTask(AddPetOwnerCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                // This local named owner shadows the field, so the field is reached through
                // this.owner in the lines after it.
                UserInfo owner = JsonUtil.parseObject(data.getString("pet_owner"), new UserInfo());
                this.owner.activity.petFamilyList.add(owner);
                this.owner.activity.petAdapter.notifyDataSetChanged();
                UiUtil.showToast(this.owner.activity.context, "添加成功！");
            } else {
                UiUtil.showToast(this.owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ignored) {}
    }
}
