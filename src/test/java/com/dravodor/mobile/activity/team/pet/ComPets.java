/*
 * Shared set-up for the community cat tests, made through the server's own routes. It joins the
 * user to a team and records one cat in it, so tests get real ids to open screens with. Its stored
 * fields are the values the profile and edit tests later read back.
 */
package com.dravodor.mobile.activity.team.pet;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

/** Set-up shared by the community pet screens' tests. */
final class ComPets {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ComPets() {
    }

    /** A team and one community cat of it recorded by the user, as community/petInfoEdit stores it; {tid, pid}. */
    static int[] teamWithCat(UserInfo user, String name) throws Exception {
        // The tid that team/communityJoin answers is the team the cat is then recorded under.
        int tid = AppHost.post("team/communityJoin", user, "name", "Green Court").getJSONObject("data").getInt("tid");
        // The appearance and sender_weixin given here are what the profile test reads back as
        // "Orange tabby" and "wx_cat".
        int pid = AppHost.post("community/petInfoEdit", user, "tid", "" + tid, "name", name, "gender", "1",
                "status", "1", "is_sterilize", "0", "birthday", "2019", "cover_image", "pet/info/tiger.png",
                "appearance", "Orange tabby", "disposition", "Friendly", "location", "Gate",
                "other", "", "sender_weixin", "wx_cat").getJSONObject("data").getInt("pid");
        return new int[] {tid, pid};
    }
}
