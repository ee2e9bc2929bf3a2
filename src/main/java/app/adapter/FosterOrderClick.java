/*
 * Opens the profile of the user on a foster order row, taking the uid from the adapter's order
 * list at the captured position when clicked.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * 我的寄养的列表--头像点击事件。
 */
public class FosterOrderClick implements View.OnClickListener {
    private final FosterOrderAdapter adapter;
    private final int position;

    public FosterOrderClick(FosterOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Navigator.openProfile(FosterOrderAdapter.contextOf(adapter), FosterOrderAdapter.ordersOf(adapter).get(position).getUid());
    }
}
