/*
 * Opens the product detail page for the clicked product in a reply's product list. The click
 * position indexes reply.getProduct_list(), so the list view must be backed by that same list in
 * the same order.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

import com.dravodor.mobile.bean.ConsultProduct;
import com.dravodor.mobile.bean.ConsultReply;

public class ConsultProductClickListener implements AdapterView.OnItemClickListener {
  public final ConsultReplyAdapter owner;
  public final ConsultReply reply;

  public ConsultProductClickListener(ConsultReplyAdapter owner, ConsultReply reply) {
    this.owner = owner;
    this.reply = reply;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Navigator.openProductDetail(ConsultReplyAdapter.getContext(owner),
        reply.getProduct_list().get(position).getPid());
  }
}
