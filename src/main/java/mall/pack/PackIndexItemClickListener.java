/*
 * Opens the pack detail screen when a row of the pack list is tapped. It sends the tapped pack's
 * product_id as an intent extra.
 */
package mall.pack;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;
import com.dravodor.mobile.activity.mall.pack.MallPackIndexActivity;

/**
 * @功能 item点击监听器
 *
 */
public class PackIndexItemClickListener implements AdapterView.OnItemClickListener {

    public final MallPackIndexActivity activity;

    public PackIndexItemClickListener(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into packs. This assumes the adapter's rows are
        // exactly the packs list, in the same order.
        activity.startActivity(new Intent(activity.context, MallPackDetailActivity.class).putExtra(
                "product_id", activity.packs.get(position).getProduct_id()));
    }
}
