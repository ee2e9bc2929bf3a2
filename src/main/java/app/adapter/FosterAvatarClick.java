/*
 * Opens the profile of the user behind a foster listing row, reading the uid from the adapter's
 * list at the captured position when clicked.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * 服务列表项--头像--点击事件监听器。
 */
public class FosterAvatarClick implements View.OnClickListener {
    private final FosterInfoAdapter adapter;
    private final int position;

    public FosterAvatarClick(FosterInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Navigator.openProfile(adapter.getContext(),
                adapter.getItems().get(position).getUid());
    }
}
