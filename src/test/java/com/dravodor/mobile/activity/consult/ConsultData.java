/*
 * Test fixtures for consultations. member signs a user in and sets role type 1 both on the server
 * and in the returned object. consult creates one consultation for that user and returns its cid.
 */
package com.dravodor.mobile.activity.consult;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

/** A signed-in member (customer_role_type 1, whom consultations are open to) and one consultation of theirs. */
public final class ConsultData {
    private ConsultData() {
    }

    public static UserInfo member() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("userInfo/update", user, "customer_role_type", "1");
        // The local object is set to match the server update, so callers see role 1 without
        // reloading.
        user.setCustomer_role_type(1);
        return user;
    }

    public static int consult(UserInfo user, String title) throws Exception {
        return AppHost.post("consult/create", user, "type", "1", "pet_id", "3", "title", title, "content", "Sneezing")
                .getJSONObject("data").getInt("cid");
    }
}
