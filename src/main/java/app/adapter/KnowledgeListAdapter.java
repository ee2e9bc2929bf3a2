/*
 * Lists Knowledge entries as rows with a numbered title and a description. Inflated rows are
 * reused through a private holder kept in the view's tag, and each row's data is read straight
 * from the knowledges list by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Knowledge;

import java.util.List;

public class KnowledgeListAdapter extends BaseAdapter{
	public Context context;
	public List<Knowledge> knowledges = null;
	
	public KnowledgeListAdapter(Context context, List<Knowledge> knowledges) {
		this.context = context;
		this.knowledges = knowledges;
	}
	
	@Override
	public int getCount() {
		return knowledges.size();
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
		KnowledgeViewHolder holder;
		// With no recycled row, inflate one and cache both TextViews in a holder; otherwise reuse
		// the holder from the tag.
		if (convertView == null) {
			holder = new KnowledgeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_know_catelist, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
			convertView.setTag(holder);
		} else {
			holder = (KnowledgeViewHolder) convertView.getTag();
		}
		// The number comes from the item's pos, not from the row position. For example, pos 3 and
		// title "Feeding" display as "3、Feeding".
		holder.titleView.setText(knowledges.get(position).getPos() + "、" + knowledges.get(position).getTitle());
		holder.descriptionView.setText(knowledges.get(position).getDescription());
		return convertView;
	}
	
	private class KnowledgeViewHolder {
		public TextView titleView;
		public TextView descriptionView;
	}

}
