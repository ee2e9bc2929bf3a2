/*
 * Click handler for a chat message's node card that opens the detail screen matching the message's
 * node_type, passing node_id under a screen-specific extra key. It acts only on messages of type
 * 3; any other type, or a node_type outside 1 to 6, makes the click do nothing. The activity is
 * started from the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.MessageContent;

public class MessageNodeClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent content;

    public MessageNodeClickListener(MessageAdapter adapter, MessageContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // MessageAdapter draws node cards for every type other than 0 and 1, but taps on cards of
        // a type other than 3 fall through here silently.
        if (content.getType() == 3) {
            // Mapping: 1 product and 2 pet, both under "pid" but to different activities; 3
            // service under "sid"; 4 order under "oid"; 5 foster info under "fid"; 6 mating under
            // "mid".
            if (content.getNode_type() == 1) {
                Context context = adapter.context;
                context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("pid", content.getNode_id()));
            } else if (content.getNode_type() == 2) {
                Context context = adapter.context;
                context
                        .startActivity(new Intent(context, PetDetailActivity.class).putExtra("pid", content.getNode_id()));
            } else if (content.getNode_type() == 3) {
                Context context = adapter.context;
                context.startActivity(new Intent(context, ServiceDetailActivity.class).putExtra("sid", content.getNode_id()));
            } else if (content.getNode_type() == 4) {
                Context context = adapter.context;
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("oid", content.getNode_id()));
            } else if (content.getNode_type() == 5) {
                Context context = adapter.context;
                context.startActivity(new Intent(context, FosterInfoActivity.class).putExtra("fid", content.getNode_id()));
            } else if (content.getNode_type() == 6) {
                Context context = adapter.context;
                context.startActivity(new Intent(context, MatingDetailActivity.class).putExtra("mid", content.getNode_id()));
            }
        }
    }
}
