/*
 * Handles a tap on a notification's avatar. At click time it reads the notification at the stored
 * position through NotificationAdapter's static getters, and only when that notification's type is
 * 1 does it open the profile for its from_uid.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

public class AvatarClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public AvatarClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (NotificationAdapter.getNotifications(this.adapter).get(position).getType() == 1) {
            Navigator.openProfile(NotificationAdapter.getContext(this.adapter),
                    NotificationAdapter.getNotifications(this.adapter).get(position).getFrom_uid());
        }
    }
}
