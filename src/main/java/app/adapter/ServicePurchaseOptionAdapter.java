/*
 * Lists service options as text chips in the shared option layout, each showing only its name,
 * with no price or stock marking. A selected name set from outside decides which chip gets white
 * text on the main colour; the rest get the normal font on the common background. Views are
 * recycled through a holder kept in the tag. getItem returns null and item ids are just positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ServiceOption;

import java.util.List;

/**
 * Option chips where the one whose name equals selectedName is highlighted. Matching is by name,
 * so two options with the same name both light up.
 */
public class ServicePurchaseOptionAdapter extends BaseAdapter {

    /**
     * Kept by reference and read by getCount and getView on every layout, so it must be non-null
     * and match what the list shows.
     */
    private List<ServiceOption> options;
    private LayoutInflater inflater;
    private ProductOptionViewHolder holderCache;
    private Context context;
    /**
     * Starts empty, so no option is highlighted until a name is set. Passing null to the setter
     * makes getView throw.
     */
    private String selectedName = "";

    public ServicePurchaseOptionAdapter(Context context, List<ServiceOption> options) {
        inflater = LayoutInflater.from(context);
        this.options = options;
        this.context = context;
    }

    /**
     * The caller must call notifyDataSetChanged after this for the highlight to redraw.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row gets a holder; later binds read it back from the tag, so the
        // tag must stay this holder type.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_option, null);
            ProductOptionViewHolder holder = new ProductOptionViewHolder();
            holder.optionView = (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        }
        ProductOptionViewHolder holder = (ProductOptionViewHolder) convertView.getTag();
        // Text is set on every bind, so a recycled chip never shows the previous option's name.
        holder.optionView.setText(options.get(position).getName());

        // The selected name is the receiver of equals, so an option with a null name simply fails
        // to match instead of throwing.
        if (selectedName.equals(options.get(position).getName())) {
            holder.optionView.setTextColor(context.getResources().getColor(R.color.white));
            holder.optionView.setBackgroundColor(context.getResources().getColor(R.color.main));
        } else {
            // The colours are reset for rows that are not selected, because a recycled view may
            // still carry the highlight.
            holder.optionView.setTextColor(context.getResources().getColor(R.color.font));
            holder.optionView.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        }
        return convertView;
    }

    static class ProductOptionViewHolder {
        TextView optionView;
    }

}
