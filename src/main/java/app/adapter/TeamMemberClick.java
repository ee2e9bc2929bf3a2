/*
 * Forwards an edit-link click to the adapter's TeamMemberListener, passing the row position
 * captured at construction.
 */
package app.adapter;

import android.view.View;

/**
 * 团队成员列表--编辑点击事件。
 */
public class TeamMemberClick implements View.OnClickListener {
    private final TeamMemberAdapter adapter;
    private final int position;

    public TeamMemberClick(TeamMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.getListener().onSelect(position);
    }
}
