/*
 * Opens the screen that a tapped notification points to. Each notification's node_type picks the
 * target, and its node_id is usually passed as that screen's extra. Types 1 to 15 are handled;
 * types of 0 or below, or above 15, do nothing. Most types start an activity with the id under a
 * key such as oid, pid, sid, mid or cid, while types 9, 12 and 13 go through Navigator instead.
 */
package app.chat.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListSenderActivity;
import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;
import com.dravodor.mobile.activity.consult.ConsultDetailActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.message.NotificationActivity;
import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;
import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.util.Navigator;

public class NotificationItemClickListener implements AdapterView.OnItemClickListener {
  public final NotificationActivity activity;

  public NotificationItemClickListener(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The adapter position is one ahead of the notifications index, so the row at position 1 maps
    // to notifications.get(0); the entry's type must be above 0 for any routing to happen.
    if (this.activity.notifications.get(position - 1).getNode_type() > 0) {
      // routeId is read once here and reused by every case except 9 and 13.
      int routeId = this.activity.notifications.get(position - 1).getNode_id();
      switch (this.activity.notifications.get(position - 1).getNode_type()) {
        case 1:
          this.activity.startActivity(
              new Intent(this.activity.context, AdoptDutyListAdopterActivity.class).putExtra("oid", routeId));
          break;

        case 2:
          this.activity.startActivity(
              new Intent(this.activity.context, AdoptDutyListSenderActivity.class).putExtra("oid", routeId));
          break;

        // The forum types also pass node_id_sel as select_rid next to the id, and type 4 adds
        // is_from_noti set to true.
        case 3:
          this.activity.startActivity(new Intent(this.activity.context, ForumPostInfoActivity.class).putExtra("pid", routeId)
              .putExtra("select_rid", this.activity.notifications.get(position - 1).getNode_id_sel()));
          break;

        case 4:
          this.activity.startActivity(new Intent(this.activity.context, ForumReplyInfoActivity.class).putExtra("is_from_noti", true)
              .putExtra("rid", routeId).putExtra("select_rid", this.activity.notifications.get(position - 1).getNode_id_sel()));
          break;

        case 5:
          this.activity.startActivity(new Intent(this.activity.context, OrderDetailActivity.class).putExtra("oid", routeId));
          break;

        case 6:
          this.activity.startActivity(new Intent(this.activity.context, ProductDetailActivity.class).putExtra("pid", routeId));
          break;

        case 7:
          this.activity.startActivity(new Intent(this.activity.context, PetDetailActivity.class).putExtra("pid", routeId));
          break;

        case 8:
          this.activity.startActivity(new Intent(this.activity.context, ServiceDetailActivity.class).putExtra("sid", routeId));
          break;

        case 9:
          // Type 9 ignores node_id and uses the notification's uid instead, passing 2 and a fixed
          // title to openFollowList.
          Navigator.openFollowList(this.activity.context, this.activity.notifications.get(position - 1).getUid(), 2, "关注我的人");
          break;

        case 10:
          this.activity.startActivity(new Intent(this.activity.context, FosterOrderRefundActivity.class).putExtra("oid", routeId));
          break;

        case 11:
          this.activity.startActivity(new Intent(this.activity.context, MatingDetailActivity.class).putExtra("mid", routeId));
          break;

        case 12:
          // Type 12 passes node_id along with the notification's param string unchanged.
          Navigator.openPageDetailById(this.activity.context, routeId, this.activity.notifications.get(position - 1).getParam());
          break;

        case 13:
          // Type 13 reads both values from param, which needs at least one comma: "a,b" gives
          // params[0] "a" and params[1] "b", while a string without a comma makes params[1] throw
          // ArrayIndexOutOfBoundsException.
          String[] params = this.activity.notifications.get(position - 1).getParam().split(",");
          Navigator.openWebPage(this.activity.context, params[0], params[1]);
          break;

        case 14:
          this.activity.startActivity(new Intent(this.activity.context, PetPubMainActivity.class).putExtra("pid", routeId));
          break;

        case 15:
          this.activity.startActivity(new Intent(this.activity.context, ConsultDetailActivity.class).putExtra("cid", routeId));
          break;

        // Positive types above 15 fall through here and are ignored.
        default:
          break;
      }
    }
  }
}
