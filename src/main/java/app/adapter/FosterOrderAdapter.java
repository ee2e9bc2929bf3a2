/*
 * Binds foster-care orders to list rows showing the buyer's avatar and name, the foster dates, the
 * day and cat counts, the total price, the order id, the status, a refund button and the buyer's
 * rating. Views are cached per row in a ViewHolder tag, and every bind rewrites text and
 * visibility from the order at that position. Buyer-avatar taps go to a FosterOrderClick and
 * refund-button taps to a FosterOrderRefundClick, each given this adapter and the position. The
 * static accessors expose the context and the list to code holding the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterOrder;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import app.format.PriceFormatter;
import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class FosterOrderAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Each order's buyer info and foster details are dereferenced without null checks, so they
	 * must be present for every entry.
	 */
	public List<FosterOrder> orders = null;

	public FosterOrderAdapter(Context context, List<FosterOrder> orders) {
		this.context = context;
		this.orders = orders;
	}

	public static Context contextOf(FosterOrderAdapter adapter) {
		return adapter.context;
	}

	public static List<FosterOrder> ordersOf(FosterOrderAdapter adapter) {
		return adapter.orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		View itemView;
		if (convertView == null) {
			holder = new ViewHolder();
			itemView = LayoutInflater.from(context).inflate(R.layout.item_foster_order, null);
			holder.buyerName = (TextView) itemView.findViewById(R.id.tv_buyer_name);
			holder.startDate = (TextView) itemView.findViewById(R.id.tv_start_date);
			holder.dayCount = (TextView) itemView.findViewById(R.id.tv_day_count);
			holder.catCount = (TextView) itemView.findViewById(R.id.tv_cat_count);
			holder.priceTotal = (TextView) itemView.findViewById(R.id.tv_price_total);
			holder.comment = (TextView) itemView.findViewById(R.id.tv_comment);
			holder.oid = (TextView) itemView.findViewById(R.id.tv_oid);
			holder.status = (TextView) itemView.findViewById(R.id.tv_status);
			holder.btnRefund = (TextView) itemView.findViewById(R.id.btn_refund);
			holder.commentScore = (TextView) itemView.findViewById(R.id.tv_comment_score);
			holder.buyerAvatar = (CircleImageView) itemView.findViewById(R.id.iv_buyer_avatar);

			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		Glide.with(context).load(ImageUrls.avatarUrlForUid(orders.get(position).getUid())).into(holder.buyerAvatar);
		holder.buyerName.setText(orders.get(position).getBuyer_info().getNickname());

		holder.startDate
				.setText("寄养日期：" + orders.get(position).getOrder_foster().getStart_date() + "~" + orders.get(position).getOrder_foster().getEnd_date());
		// Counts are appended as they are; for example, a day_count of 3 gives 寄养天数：3天.
		holder.dayCount.setText("寄养天数：" + orders.get(position).getOrder_foster().getDay_count() + "天");
		holder.catCount.setText("猫咪数量：" + orders.get(position).getOrder_foster().getCat_count() + "只");

		holder.priceTotal.setText(PriceFormatter.format(orders.get(position).getPrice_total()));
		holder.oid.setText("订单编号：" + orders.get(position).getOid());
		// 进行中
		if (orders.get(position).getStatus() == 1) {
			// Only status 1 takes the main color; every other status, including refunded and
			// completed, is drawn grey.
			holder.status.setTextColor(context.getResources().getColor(R.color.main));
		} else {
			holder.status.setTextColor(context.getResources().getColor(R.color.grey));
		}
		// Status 3 reads as refunded, 2 as completed and paid, and 1 as in progress.
		if (orders.get(position).getStatus() == 3) {
			holder.status.setText("已退款");
		} else if (orders.get(position).getStatus() == 2) {
			holder.status.setText("完成并收款");
		} else if (orders.get(position).getStatus() == 1) {
			holder.status.setText("进行中");
		}

		// The refund button replaces the status text only when the order is neither refunded (3)
		// nor completed (2), is_on_refund equals 1, and an order_refund exists. For example,
		// status 1 with is_on_refund 1 and a refund record shows the button, while the same order
		// with is_on_refund 0 shows the status.
		if (orders.get(position).getStatus() == 3 || orders.get(position).getIs_on_refund() != 1 || orders.get(position).getStatus() == 2
				|| orders.get(position).getOrder_refund() == null) {
			holder.btnRefund.setVisibility(View.GONE);
			holder.status.setVisibility(View.VISIBLE);
		}
		else {
			holder.btnRefund.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.GONE);
		}

		/**
		 * 买家点击事件
		 */
		holder.buyerAvatar.setOnClickListener(new FosterOrderClick(this, position));

		// 已评论
		if (orders.get(position).getIs_comment() == 1 && orders.get(position).getOrder_comment() != null) {
			// The comment is shown only when is_comment is 1 and an order_comment is present;
			// otherwise the score line carries a not-yet-rated note and the comment line is
			// hidden.
			holder.comment.setVisibility(View.VISIBLE);
			holder.commentScore.setText("评分：" + orders.get(position).getOrder_comment().getScore() + "分");
			holder.comment.setText("评价：" + orders.get(position).getOrder_comment().getComment());
		} else {
			holder.commentScore.setText("客户还未做没有评价");
			holder.comment.setVisibility(View.GONE);
		}

		/**
		 * 退款点击事件
		 */

		holder.btnRefund.setOnClickListener(new FosterOrderRefundClick(this, position));

		return itemView;
	}

	private class ViewHolder {
		public TextView buyerName;
		public CircleImageView buyerAvatar;
		public TextView startDate;
		public TextView dayCount;
		public TextView catCount;
		public TextView priceTotal;
		public TextView comment;
		public TextView oid;
		public TextView status;
		public TextView btnRefund;
		public TextView commentScore;

	}

}
