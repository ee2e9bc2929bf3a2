/*
 * Builds one row per Order from several optional sections: the order number and status, express
 * fee, coupon discount, total price, a nested product list, a service or foster block, and a pet
 * block with a deposit line. On every bind each section's layout and its divider view are shown or
 * set GONE, so a recycled row keeps nothing from the order it last showed. editMode, set through
 * setEditMode, changes the price colour, hides the top bar and turns on pet-block clicks. Taps in
 * the nested product list go to OrderProductItemClickListener, which reads the orders, context and
 * OnProductClickListener through the static getters.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.OrderProduct;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.price.PriceView;

import app.format.PriceFormatter;
import app.util.AppCatalogs;
import app.util.ImageUrls;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    /**
     * Held by reference and indexed by position on every bind and in the click listeners.
     */
    private List<Order> orders = null;
    private Context context;
    /**
     * Read only inside getView, so a change made with setEditMode shows only on rows bound after
     * it.
     */
    private boolean editMode = false;

    /**
     * Supplied by the constructor and exposed through getListener for the click listener classes
     * in this package.
     */
    private OnProductClickListener listener;

    /**
     * Called with a position and the OrderProduct that was tapped in a row's nested product list.
     */
    public interface OnProductClickListener {
        void onProductClick(int position, OrderProduct product);
    }

    public OrderAdapter(Context context, List<Order> orders, OnProductClickListener mListener) {
        super();
        this.context = context;
        this.orders = orders;
        this.listener = mListener;
    }

    // 供同包的监听器访问私有字段
    public static List<Order> getOrders(OrderAdapter adapter) {
        // Returns the live list, so a listener sees the same orders the rows were bound from.
        return adapter.orders;
    }

    public static Context getContext(OrderAdapter adapter) {
        return adapter.context;
    }

    public static OnProductClickListener getListener(OrderAdapter adapter) {
        return adapter.listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        OrderViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new OrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            viewHolder.oid = (TextView)convertView.findViewById(R.id.tv_oid);
            viewHolder.status = (TextView)convertView.findViewById(R.id.tv_status);
            viewHolder.price = (PriceView)convertView.findViewById(R.id.pv_order_price);
            viewHolder.productList = (ExpandableHeightListView)convertView.findViewById(R.id.lv_product);
            viewHolder.productLayout = (RelativeLayout)convertView.findViewById(R.id.rl_product);
            viewHolder.petLayout = (RelativeLayout)convertView.findViewById(R.id.rl_pet);
            viewHolder.topLayout = (RelativeLayout)convertView.findViewById(R.id.rl_top);
            viewHolder.productView = convertView.findViewById(R.id.view_product);
            viewHolder.petView = convertView.findViewById(R.id.view_pet);
            viewHolder.expressLayout = (RelativeLayout)convertView.findViewById(R.id.rl_express);
            viewHolder.expressView = convertView.findViewById(R.id.view_express);
            viewHolder.depositView = convertView.findViewById(R.id.view_deposit);
            viewHolder.topView = convertView.findViewById(R.id.view_top);
            viewHolder.petTitle = (TextView)convertView.findViewById(R.id.tv_pet_title);
            viewHolder.petPrice = (TextView)convertView.findViewById(R.id.tv_pet_price);
            viewHolder.depositPrice = (TextView)convertView.findViewById(R.id.tv_deposit_price);
            viewHolder.expressPrice = (TextView)convertView.findViewById(R.id.tv_express_price);
            viewHolder.depositLayout = (RelativeLayout)convertView.findViewById(R.id.rl_deposit);
            viewHolder.petImage =(ImageView)convertView.findViewById(R.id.iv_pet);
            viewHolder.serviceName = (TextView)convertView.findViewById(R.id.tv_service_name);
            viewHolder.serviceCount = (TextView)convertView.findViewById(R.id.tv_service_count);
            viewHolder.servicePrice = (TextView)convertView.findViewById(R.id.tv_service_price);
            viewHolder.serviceOption = (TextView)convertView.findViewById(R.id.tv_service_option);
            viewHolder.serviceImage =(ImageView)convertView.findViewById(R.id.iv_service);
            viewHolder.serviceView = convertView.findViewById(R.id.view_service);
            viewHolder.serviceLayout = (RelativeLayout)convertView.findViewById(R.id.rl_service);
            viewHolder.allLayout = (LinearLayout)convertView.findViewById(R.id.ll_all);
            viewHolder.couponView = convertView.findViewById(R.id.view_coupon);
            viewHolder.couponPrice = (TextView)convertView.findViewById(R.id.tv_coupon_price);
            viewHolder.couponLayout = (RelativeLayout)convertView.findViewById(R.id.rl_coupon);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (OrderViewHolder)convertView.getTag();
        }

        // Blocking descendant focus keeps focusable children, such as the nested list, from taking
        // focus that would otherwise go to the row.
        viewHolder.allLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        viewHolder.oid.setText("订单编号："+orders.get(position).getOid());

        viewHolder.productList.setExpanded(true);

        // Sets the status colour: status 1 gets main, or mall_express when the order is also type
        // 0 with an order_mall whose express_status is 1; any other status gets grey. For example,
        // status 1 with type 1 is main and status 2 is grey.
        if (orders.get(position).getStatus() == 1) {
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.main));
            // The null test on order_mall runs before getExpress_status, so a type-0 order without
            // mall data keeps the main colour instead of throwing.
            if (orders.get(position).getStatus() == 1 && orders.get(position).getType() == 0 && orders.get(position).getOrder_mall() != null && orders.get(position).getOrder_mall().getExpress_status() == 1) {
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.mall_express));
            }
        } else {
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.grey));
        }

        viewHolder.status.setText(AppCatalogs.getOrderStatusText(orders.get(position)));

        // The express row and its divider appear only for a fee above 0; a zero fee hides both.
        if (orders.get(position).getPrice_express() > 0) {
            viewHolder.expressLayout.setVisibility(View.VISIBLE);
            viewHolder.expressView.setVisibility(View.VISIBLE);
            viewHolder.expressPrice.setText(PriceFormatter.format(orders.get(position).getPrice_express()));
        } else {
            viewHolder.expressLayout.setVisibility(View.GONE);
            viewHolder.expressView.setVisibility(View.GONE);
        }

        // A positive coupon discount is shown as a minus sign followed by the amount as
        // PriceFormatter.format renders it; a zero discount hides the row and its divider.
        if (orders.get(position).getDiscount_coupon() > 0) {
            viewHolder.couponLayout.setVisibility(View.VISIBLE);
            viewHolder.couponView.setVisibility(View.VISIBLE);
            viewHolder.couponPrice.setText("-" + PriceFormatter.format(orders.get(position).getDiscount_coupon()));
        } else {
            viewHolder.couponLayout.setVisibility(View.GONE);
            viewHolder.couponView.setVisibility(View.GONE);
        }


        // Edit mode passes colour 0 to the price view and hides the top bar. The else branch
        // makes the top bar visible again.
        if (editMode){
            viewHolder.price.setPriceWithColor(orders.get(position).getPrice_total(), 0);
            viewHolder.topLayout.setVisibility(View.GONE);
            viewHolder.topView.setVisibility(View.GONE);
        } else {
            viewHolder.price.setPriceWithColor(orders.get(position).getPrice_total(), R.color.font);
            viewHolder.topLayout.setVisibility(View.VISIBLE);
            viewHolder.topView.setVisibility(View.VISIBLE);
        }


        // The null test comes before size, so an order with no product list, or an empty one,
        // hides the product section instead of throwing.
        if ((orders.get(position).getProduct_list() != null) && (orders.get(position).getProduct_list().size() > 0)){
            viewHolder.productLayout.setVisibility(View.VISIBLE);
            viewHolder.productView.setVisibility(View.VISIBLE);
            // A new nested adapter is made on every bind for this order's products; none is kept
            // between binds.
            OrderProductAdapter orderProductAdapter = new OrderProductAdapter(context, orders.get(position).getProduct_list());
            viewHolder.productList.setAdapter(orderProductAdapter);

        } else {
            viewHolder.productLayout.setVisibility(View.GONE);
            viewHolder.productView.setVisibility(View.GONE);
        }


        //服务
        if((orders.get(position).getType() == 2) || (orders.get(position).getType() == 4)){
            // The enclosing test admits types 2 and 4: type 2 fills the block from order_service,
            // and type 4 from order_foster with a fixed name and icon.
            if((orders.get(position).getType() == 2)){
                // A type-2 order is expected to carry an order_service; if it is null, this chain
                // throws.
                Glide.with(context).load(ImageUrls.thumbUrl(orders.get(position).getOrder_service().getCover_image())).into(viewHolder.serviceImage);
                viewHolder.serviceName.setText(orders.get(position).getOrder_service().getName());
                viewHolder.serviceCount.setText("x" + orders.get(position).getOrder_service().getCount());
                viewHolder.serviceOption.setText(orders.get(position).getOrder_service().getOption_name());
                viewHolder.servicePrice.setText(PriceFormatter.format(orders.get(position).getOrder_service().getPrice()));
            } else {
                Glide.with(context).load(R.drawable.icon_service_jiyang).into(viewHolder.serviceImage);
                viewHolder.serviceName.setText("家庭寄养");
                // The option line joins the foster day count, as PriceFormatter.formatNumber
                // renders it, with the cat count and fixed Chinese labels.
                viewHolder.serviceOption.setText("寄养" + PriceFormatter.formatNumber(orders.get(position).getOrder_foster().getDay_count()) + "天 " + orders.get(position).getOrder_foster().getCat_count() + "只猫");
                // Shows the foster period as the start date and end date joined by "~".
                viewHolder.servicePrice.setText("日期：" + orders.get(position).getOrder_foster().getStart_date() + "~" + orders.get(position).getOrder_foster().getEnd_date());
                // Cleared because a recycled row may still hold a count such as "x2" from a type-2
                // order.
                viewHolder.serviceCount.setText("");
            }

            // Reached for both type 2 and type 4, so the block and its divider show for either.
            viewHolder.serviceLayout.setVisibility(View.VISIBLE);
            viewHolder.serviceView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.serviceLayout.setVisibility(View.GONE);
            viewHolder.serviceView.setVisibility(View.GONE);
        }


        // The pet block appears only for type-1 orders that carry order_pet; a type-1 order
        // without one falls to the else branch and is hidden.
        if ((orders.get(position).getType() == 1) && (orders.get(position).getOrder_pet() != null)){
            viewHolder.petLayout.setVisibility(View.VISIBLE);
            viewHolder.petView.setVisibility(View.VISIBLE);
            viewHolder.petTitle.setText(orders.get(position).getOrder_pet().getName());
            // Only pet_type 0 shows a price; any other type hides the price view.
            if (orders.get(position).getOrder_pet().getPet_type() == 0) {
                viewHolder.petPrice.setVisibility(View.VISIBLE);
                viewHolder.petPrice.setText(PriceFormatter.format(orders.get(position).getOrder_pet().getPrice()));
            } else {
                viewHolder.petPrice.setVisibility(View.GONE);
            }

            // Unlike the other images, this one joins a fixed host prefix to cover_image instead
            // of calling ImageUrls.thumbUrl.
            Glide.with(context).load("http://static.media-host.example/" + orders.get(position).getOrder_pet().getCover_image()).into(viewHolder.petImage);

            // This listener is set in edit mode and removed otherwise, so a recycled row does not
            // keep one from an earlier bind.
            if (editMode) {
                viewHolder.petLayout.setOnClickListener(new OrderPetClickListener(this, position));
            } else {
                viewHolder.petLayout.setOnClickListener(null);
                // Setting a null listener leaves a view clickable once setOnClickListener has made
                // it so, hence the explicit setClickable(false).
                viewHolder.petLayout.setClickable(false);
            }

            // The deposit row and its divider appear only for a deposit above 0.
            if (orders.get(position).getOrder_pet().getDeposit_price() > 0) {
                viewHolder.depositLayout.setVisibility(View.VISIBLE);
                viewHolder.depositView.setVisibility(View.VISIBLE);
                viewHolder.depositPrice.setText(PriceFormatter.format(orders.get(position).getOrder_pet().getDeposit_price()));
            } else {
                viewHolder.depositLayout.setVisibility(View.GONE);
                viewHolder.depositView.setVisibility(View.GONE);
            }

        } else {
            // Hides every part of the pet block, including the deposit row, so no pet data from an
            // earlier bind stays visible.
            viewHolder.petLayout.setVisibility(View.GONE);
            viewHolder.depositLayout.setVisibility(View.GONE);
            viewHolder.depositLayout.setVisibility(View.GONE);
            viewHolder.depositView.setVisibility(View.GONE);
            viewHolder.petView.setVisibility(View.GONE);
        }

        // Reinstalled on every bind with this order's position, so taps in a recycled nested list
        // report the current order.
        viewHolder.productList.setOnItemClickListener(new OrderProductItemClickListener(this, position));

        return  convertView;
    }

    /**
     * Most sections pair a layout with a separate divider View, and getView always shows or hides
     * each pair together.
     */
    private class OrderViewHolder{
        public TextView oid;
        public TextView status;
        public PriceView price;
        public TextView petTitle;
        public TextView petPrice;
        public TextView depositPrice;
        public TextView expressPrice;
        public TextView couponPrice;

        public ExpandableHeightListView productList;
        public RelativeLayout productLayout;
        public RelativeLayout petLayout;
        public RelativeLayout depositLayout;
        public RelativeLayout expressLayout;
        public RelativeLayout topLayout;

        public TextView serviceName;
        public TextView serviceCount;
        public TextView serviceOption;
        public TextView servicePrice;

        public View productView;
        public View petView;
        public View depositView;
        public View expressView;
        public View topView;
        public View couponView;

        public ImageView petImage;
        public ImageView serviceImage;

        public View serviceView;
        public RelativeLayout serviceLayout;

        public LinearLayout allLayout;

        public RelativeLayout couponLayout;
    }

    /**
     * Only stores the flag; rows already on screen keep their old look until they are bound again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

}
