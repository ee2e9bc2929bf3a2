/*
 * Lists withdrawal requests, each row showing the amount after a yuan sign, the creation time
 * formatted by DateUtil.formatMonthDayTime, a colored status, and the payout account with a fixed
 * bracketed suffix. The status code picks both text and color: 0 means in progress in blue, and 1
 * means completed in the main color. Any other value is a failure shown in red with the reason in
 * brackets.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Withdraw;

import java.util.List;

import app.util.DateUtil;

public class WithdrawAdapter extends BaseAdapter {
    public List<Withdraw> withdraws = null;
    public Context context;
    public WithdrawAdapter(Context cx, List<Withdraw> items2) {
        context = cx;
        this.withdraws = items2;
    }

    @Override
    public int getCount() {
        return withdraws.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WithdrawViewHolder holder = null;

        if (convertView == null) {
            holder = new WithdrawViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdraw, null);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);

            convertView.setTag(holder);
        }else{
            holder = (WithdrawViewHolder)convertView.getTag();
        }

        // Fetched once and reused for every field below instead of looking it up in the list each
        // time.
        Withdraw withdraw = withdraws.get(position);

        holder.timeText.setText(DateUtil.formatMonthDayTime(withdraw.getCreated_time()));
        // The amount is shown exactly as getMoney returns it after the currency sign, with no
        // rounding or formatting here.
        holder.moneyText.setText("¥" + withdraw.getMoney());

        if (withdraw.getStatus() == 0) {
            holder.statusText.setText("进行中");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.blue));
        }else if(withdraw.getStatus() == 1){
            holder.statusText.setText("已完成");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.main));
        }else{
            // Any status other than 0 or 1 lands here. A null reason would appear as the word
            // null, because Java string concatenation turns null into that text.
            holder.statusText.setText("提现失败【" + withdraw.getReason() + "】");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.accountText.setText(withdraw.getPay_account() + "【支付宝】");

        return convertView;
    }
    private class WithdrawViewHolder {
        public TextView moneyText;
        public TextView timeText;
        public TextView statusText;
        public TextView accountText;
    }

}
