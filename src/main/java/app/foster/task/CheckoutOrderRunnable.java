/*
 * Turns a successful checkout response into an Order, records its oid on the activity and
 * dispatches payment by pay_type. An error code or a parse failure shows a toast and hides the
 * loading indicator instead.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutOrderRunnable implements Runnable
{

	public final CheckoutCallback owner;
	public final String json;

	public CheckoutOrderRunnable(CheckoutCallback owner, String json)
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
				JSONObject data = new JSONObject(jsonObject.getString("data"));
				Order order = JsonUtil.parseObject(data.getString("order"), new Order());
				// orderId is recorded before any payment branch runs, so it is set even when
				// pay_type matches none of the branches.
				owner.activity.orderId = order.getOid();
				// pay_type 2 calls callPayByWallet, 0 calls callPayByAlipay and 1 calls
				// callPayByWechat. Any other value starts no payment and leaves the loading
				// indicator shown.
				if (order.getPay_type() == 2)
				{
					FosterCheckoutActivity.callPayByWallet(owner.activity, order);
				}
				else if (order.getPay_type() == 0)
				{
					FosterCheckoutActivity.callPayByAlipay(owner.activity, order);
				}
				else if (order.getPay_type() == 1)
				{
					FosterCheckoutActivity.callPayByWechat(owner.activity, order);
				}
			}
			else
			{
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
				owner.activity.hideLoading();
			}
		}
		catch (Exception e)
		{
			// Every parse error, including a missing data or order field, ends up in this block.
			e.printStackTrace();
			UiUtil.showToast(owner.activity.context, "订单信息解析失败");
			owner.activity.hideLoading();
		}
	}
}
