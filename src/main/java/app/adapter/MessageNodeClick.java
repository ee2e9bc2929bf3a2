/*
 * Opens the detail screen a live-room message links to. Only messages of type 3 respond to the
 * click. node_type then chooses the screen and the extra key, and node_id is passed under that
 * key.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.MessageLiveRoom;

public class MessageNodeClick implements View.OnClickListener {

    /**
     * Captured at construction; its type and node fields are read only at click time.
     */
    private final MessageLiveRoom room;
    private final LiveRoomMessageAdapter adapter;

    public MessageNodeClick(LiveRoomMessageAdapter adapter, MessageLiveRoom room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        // 按节点类型跳转到对应的详情页。
        if (room.getType() == 3) {
            // 商品
            if (room.getNode_type() == 1) {
                // The product and pet screens both use the "pid" key, so node_type alone decides
                // which screen receives the id.
                adapter.context.startActivity(new Intent(adapter.context,
                        ProductDetailActivity.class).putExtra("pid", room.getNode_id()));
            }
            // 宠物
            else if (room.getNode_type() == 2) {
                adapter.context.startActivity(new Intent(adapter.context,
                        PetDetailActivity.class).putExtra("pid", room.getNode_id()));
            }
            // 服务
            else if (room.getNode_type() == 3) {
                // Service, order and foster nodes use "sid", "oid" and "fid" respectively. A
                // node_type outside 1 to 5, or a message type other than 3, leaves the click with
                // no effect.
                adapter.context.startActivity(new Intent(adapter.context,
                        ServiceDetailActivity.class).putExtra("sid", room.getNode_id()));
            }
            // 订单
            else if (room.getNode_type() == 4) {
                adapter.context.startActivity(new Intent(adapter.context,
                        OrderDetailActivity.class).putExtra("oid", room.getNode_id()));
            }
            // 寄养
            else if (room.getNode_type() == 5) {
                adapter.context.startActivity(new Intent(adapter.context,
                        FosterInfoActivity.class).putExtra("fid", room.getNode_id()));
            }
        }
    }
}
