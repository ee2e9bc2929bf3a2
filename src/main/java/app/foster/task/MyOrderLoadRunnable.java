/*
 * Appends one page of FosterOrder items from data.order_list to the activity's orders, moves
 * lastId to the last order now held, then refreshes the adapter.
 */
package app.foster.task;

import com.dravodor.mobile.bean.FosterOrder;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class MyOrderLoadRunnable implements Runnable
{

	public final MyOrderCallback owner;
	public final String json;

	public MyOrderLoadRunnable(MyOrderCallback owner, String json)
	{
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run()
	{
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000)
			{
				JSONObject jsonData = new JSONObject(jsonObject.getString("data"));
				List<FosterOrder> orderList = JsonUtil.parseList(jsonData.getString("order_list"), new FosterOrder());
				// An empty page leaves orders and lastId as they are and shows a fixed toast
				// instead.
				if (orderList.size() > 0)
				{
					owner.activity.orders.addAll(orderList);
					// For example, appending orders with oids 9 and 7 sets lastId to 7.
					owner.activity.lastId = owner.activity.orders.get(owner.activity.orders.size() - 1).getOid();
				}
				else
				{
					UiUtil.showToast(owner.activity.context, "没有更多数据");
				}
				owner.activity.orderAdapter.notifyDataSetChanged();
			}
		}
		catch (Exception e)
		{

		}
		// This call sits outside the try, so the refresh ends for a code other than 1000, which
		// shows nothing else, and also for parse errors.
		owner.activity.refreshLayout.onRefreshComplete();
	}

}
