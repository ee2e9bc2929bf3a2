/*
 * Renders the answer options of an adoption question as tappable rows whose look follows each
 * option's is_select flag. A value of 1 gives a grey background with white text; any other value
 * gives a white background with the font color. Each row's container gets an OptionClickListener
 * that reports the row position to the OptionSelectListener passed in. This adapter never changes
 * is_select itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AdoptQuestionOption;

import java.util.List;

public class OptionAdapter extends BaseAdapter {
    public List<AdoptQuestionOption> options;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Shared by every OptionClickListener built in getView, which reaches it through its owner
     * reference.
     */
    public OptionSelectListener callback;

    public interface OptionSelectListener{
        void onSelect(int position);
    }

    public OptionAdapter(Context context, List<AdoptQuestionOption> options, OptionSelectListener callback) {
        inflater = LayoutInflater.from(context);
        this.options = options;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        OptionViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_adopt_question_option, null);
            holder = new OptionViewHolder();
            holder.contentText = (TextView) view.findViewById(R.id.tv_content);
            holder.containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
            view.setTag(holder);
        }
        // Both paths before this line leave the tagged holder on the view, so the rest of the
        // method runs the same for new and recycled rows.
        holder = (OptionViewHolder) view.getTag();
        holder.contentText.setText(options.get(i).getContent());
        if (options.get(i).getIs_select() == 1) {
            holder.containerLayout.setBackgroundResource(R.drawable.btn_full_grey);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.containerLayout.setBackgroundResource(R.drawable.btn_full_white);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.font));
        }

        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so a recycled row reports its current index.
        holder.containerLayout.setOnClickListener(new OptionClickListener(this, i));

        return view;
    }

    static class OptionViewHolder {
        public TextView contentText;
        public LinearLayout containerLayout;
    }
}
