/*
 * Puts the address_info text from a reply into the submit activity's addressView. Only a
 * return_code of 1000 updates the field; other codes toast return_info. Any exception is caught
 * with no message and no other UI change.
 */
package app.donate.callback;

import org.json.JSONObject;

import app.util.UiUtil;

public class OrderAddressResponseTask implements Runnable{
    public final SubmitCallback owner;
    public final String json;
    public OrderAddressResponseTask(SubmitCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                owner.activity.addressView.setText(data.getString("address_info"));
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
    }
}
