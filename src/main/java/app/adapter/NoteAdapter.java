/*
 * Feeds a timeline list of PetbuyNote records and, when built with a DeleteListener, shows a
 * delete button on each row. getView binds content, tag, date, age and images, shows a date header
 * only where the date changes, and stretches a vertical line to the measured content height.
 * Deletion runs in steps: showDeleteDialog opens a ConfirmDialog built with a PositionCallback,
 * and deleteNote posts the note id with a DeleteCallback. The public static wrappers give other
 * classes access to these private steps, the listener and the context.
 */
package app.adapter;

import android.annotation.SuppressLint;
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
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.image.NoteImageView;

import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.DensityUtil;
import app.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class NoteAdapter extends BaseAdapter {

	public Context context;

	public List<PetbuyNote> notes = null;

	/**
	 * Only the three-argument constructor sets this to true, and it decides whether the delete
	 * button is made visible.
	 */
	public boolean canDelete = false;
	
	public DeleteListener deleteListener;

	public NoteAdapter(Context context, List<PetbuyNote> notes) {
		this.context = context;
		this.notes = notes;
	}

	public NoteAdapter(Context context, List<PetbuyNote> notes, DeleteListener deleteListener) {
		this.context = context;
		this.notes = notes;
		this.deleteListener = deleteListener;
		this.canDelete = true;
	}

	public static void openDeleteDialog(NoteAdapter adapter, int position) {
		adapter.showDeleteDialog(position);
	}

	public static void performDelete(NoteAdapter adapter, int position) {
		adapter.deleteNote(position);
	}

	public static DeleteListener getDeleteListener(NoteAdapter adapter) {
		return adapter.deleteListener;
	}

	public static Context getContext(NoteAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return this.notes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		NoteViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new NoteViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_note_petbuy, null);

			viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_note_date);
			viewHolder.tagView = (TextView) convertView.findViewById(R.id.tv_note_tag);
			viewHolder.ageView = (TextView) convertView.findViewById(R.id.tv_note_age);
			viewHolder.lineView = convertView.findViewById(R.id.view_line);
			viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.rl_content);
			viewHolder.dateLayout = (RelativeLayout) convertView.findViewById(R.id.rl_date);
			viewHolder.imageView = (NoteImageView) convertView.findViewById(R.id.view_image);
			viewHolder.topView = (ImageView) convertView.findViewById(R.id.iv_top);
			viewHolder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoteViewHolder) convertView.getTag();
		}

		// A note whose content StringUtil.isEmpty reports as empty hides the text view instead of
		// leaving a blank line.
		if (StringUtil.isEmpty(notes.get(position).getContent())) {
			viewHolder.contentView.setVisibility(View.GONE);
		} else {
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setText(notes.get(position).getContent());
		}

		// Type 0 hides the tag; any other type shows the same fixed label.
		if (notes.get(position).getType() == 0) {
			viewHolder.tagView.setVisibility(View.GONE);
		} else {
			viewHolder.tagView.setVisibility(View.VISIBLE);
			viewHolder.tagView.setText("家长反馈");
		}

		// The date view gets the note date and the age view gets the pet age.
		viewHolder.dateView.setText(notes.get(position).getNote_date());
		viewHolder.ageView.setText(notes.get(position).getPet_age());
		// A new listener is set on every bind so that a recycled row acts on the note it now
		// shows.
		viewHolder.deleteLayout.setOnClickListener(new NoteDeleteClickListener(this, position));
		
		// A null or empty file list hides the image grid; otherwise NoteImageView receives the
		// list.
		if (notes.get(position).getFile_list() != null && notes.get(position).getFile_list().size() > 0) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			viewHolder.imageView.setData(notes.get(position).getFile_list());
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}

		// the date header is shown only on the first note of each date
		if (position <= 0 || !notes.get(position).getNote_date().equals(notes.get(position - 1).getNote_date())) {
			// Position 0 always gets a header, and the short-circuit stops position - 1 from being
			// read there; for example, dates A, A, B show headers at 0 and 2 only.
			viewHolder.dateLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.dateLayout.setVisibility(View.GONE);
		}

		// canDelete is fixed for each adapter, so every row takes the same branch; when it is
		// false, the button keeps the visibility it was inflated with.
		if (canDelete) {
			viewHolder.deleteLayout.setVisibility(View.VISIBLE);
		}

		// stretch the timeline line to the measured content height plus 20dp
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// Measuring with UNSPECIFIED in both directions gives the content's natural size before
		// the row itself is laid out.
		viewHolder.contentLayout.measure(width, height);

		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) viewHolder.lineView.getLayoutParams();
		params.height = viewHolder.contentLayout.getMeasuredHeight() + DensityUtil.dpToPx(context, 20.0F);

		viewHolder.lineView.setLayoutParams(params);

		return convertView;
	}

	private class NoteViewHolder {
		public TextView contentView;
		public TextView dateView;
		public TextView tagView;
		public TextView ageView;
		public View lineView;
		public LinearLayout contentLayout;
		public RelativeLayout dateLayout;
		public NoteImageView imageView;
		public ImageView topView;
		public RelativeLayout deleteLayout;
	}

	/**
	 * Posts the note's nid as a string form field; DeleteCallback is built with this adapter and
	 * the position to handle the reply.
	 */
	private void deleteNote(final int position) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nid", notes.get(position).getNid() + "");
		ApiClient client = new ApiClient(context);
		client.postUrl(params, "http://www.appservice.example/API/index.php?r=breeder/noteDelete", new DeleteCallback(this, position));
	}

	/**
	 * The dialog title is fixed, and PositionCallback is built with this adapter and the tapped
	 * position.
	 */
	private void showDeleteDialog(int position) {
		ConfirmDialog dialog = new ConfirmDialog(context, new PositionCallback(this, position));
		dialog.setTitleText("确定删除此记录？", 0);
		dialog.show();
	}

	/**
	 * Supplied through the three-argument constructor and exposed by getDeleteListener; onDelete
	 * takes a row position.
	 */
	public interface DeleteListener {
		public void onDelete(int position);
	}
}
