/*
 * Appends one page of members from a response with return_code 1000, on the UI thread, and
 * advances the paging cursor. Other return codes are ignored without a toast. The list view is
 * made visible after any 1000 response, even when the page is empty.
 */
package app.team;

import android.view.View;

import com.dravodor.mobile.bean.TeamMember;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class TeamMemberListResultTask implements Runnable {
    public final TeamMemberListCallback callback;
    public final String response;

    public TeamMemberListResultTask(TeamMemberListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<TeamMember> members = JsonUtil.parseList(data.getString("member_list"), new TeamMember());
                if (members.size() > 0) {
                    this.callback.activity.members.addAll(members);
                    // lastId becomes the mid of the last member in the whole list. For example,
                    // after pages ending at mids 40 and 80 it is 80; an empty page leaves it
                    // unchanged.
                    this.callback.activity.lastId = this.callback.activity.members.get(this.callback.activity.members.size() - 1).getMid();
                }
                this.callback.activity.memberList.setVisibility(View.VISIBLE);
                this.callback.activity.memberAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
