/*
 * Binds NoteDetail records to timeline rows and runs the note delete flow. getView fills text, an
 * image grid, a date header shown only where the date changes, a tag, and a badge for note types 4
 * and 1, then measures the content to size the divider. confirmDelete and requestDelete are static
 * entry points to the private dialog and request methods for helper classes that hold only the
 * adapter. The request's DeleteNoteCallback reaches the UI thread by casting this adapter's
 * context to Activity.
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
import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.view.image.NoteImageView;

import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.DateUtil;
import app.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A adapter class that is in charge of loading note of cat from
 * profile to list view for browsing.
 *
 */

public class NoteDetailAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because DeleteNoteCallback casts it to run its result on the UI thread.
     */
    public Context context;

    public NoteActionListener listener;

    /**
     * Row order matters, because each row's date header compares its note_date with the row before
     * it.
     */
    public List<NoteDetail> notes = null;

    public NoteDetailAdapter(Context context, List<NoteDetail> notes, NoteActionListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
    }

    public static Context getContext(NoteDetailAdapter adapter) {
        return adapter.context;
    }

    public static List<NoteDetail> getNotes(NoteDetailAdapter adapter) {
        return adapter.notes;
    }

    public static NoteActionListener getListener(NoteDetailAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return notes.size();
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

        NoteViewHolder holder;

        if (convertView == null) {

            holder = new NoteViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note_detail, null);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.authorText = (TextView) convertView.findViewById(R.id.tv_author);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_note_date);
            holder.ageText = (TextView) convertView.findViewById(R.id.tv_note_age);
            holder.divider = convertView.findViewById(R.id.view_line);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.rl_content);
            holder.dateLayout = (RelativeLayout) convertView.findViewById(R.id.rl_date);
            holder.imageView = (NoteImageView) convertView.findViewById(R.id.view_image);
            holder.tagText = (TextView) convertView.findViewById(R.id.tv_note_tag);
            holder.topText = (TextView) convertView.findViewById(R.id.tv_top);
            holder.topIcon = (ImageView) convertView.findViewById(R.id.iv_top);
            holder.moreButton  = (ImageView) convertView.findViewById(R.id.iv_more);
            holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rl_top);

            convertView.setTag(holder);

        } else {

            holder = (NoteViewHolder) convertView.getTag();

        }

        holder.contentText.setText(notes.get(position).getContent());

        // Set up author name and created time.
        holder.authorText.setText(notes.get(position).getAuthor_info().getNickname() + ","
                + DateUtil.formatRelativeTime(notes.get(position).getCreated_time()));

        // Set up note date.
        holder.dateText.setText(notes.get(position).getNote_date());

        // The pet's age is displayed.
        holder.ageText.setText(notes.get(position).getPet_age());

        // The listener is built fresh on each bind so the button on a recycled row acts on the
        // current position.
        holder.moreButton.setOnClickListener(new NoteActionClickListener(this, position));

        // If the note has attached images, display them.
        if (notes.get(position).getFile_list() != null && notes.get(position).getFile_list().size() > 0) {

            // Images appear only for a non-null, non-empty file list; otherwise the grid is
            // hidden.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setData(notes.get(position).getFile_list());

        } else {

            holder.imageView.setVisibility(View.GONE);
        }

        // Date is hidden if it equals the former one's.
        if (position > 0 && notes.get(position).getNote_date().equals(notes.get(position - 1).getNote_date())) {

            // The date matches the previous row, so the header is hidden and the notes share one
            // header; dates A, A, B show headers on rows 0 and 2 only. note_date must be non-null
            // because equals is called on it.
            holder.dateLayout.setVisibility(View.GONE);

        } else {

            // Row 0 always reaches here; the reset also undoes a hide left on a recycled view.
            holder.dateLayout.setVisibility(View.VISIBLE);
        }

        // Note tag is displayed accordingly.
        if (!notes.get(position).getNote_tag().equals("")) {

            // An empty tag hides the label, and a tag such as cat shows as #cat. note_tag must be
            // non-null.
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText("#" + notes.get(position).getNote_tag());

        } else {

            holder.tagText.setVisibility(View.GONE);
        }

        // Only note types 4 and 1 get the top badge; every other type hides it.
        if (notes.get(position).getNote_type() == 4 || notes.get(position).getNote_type() == 1) {

            holder.topLayout.setVisibility(View.VISIBLE);

            if (notes.get(position).getNote_type() == 4) {

                // Type 4 shows the expense with a currency suffix, so 35 becomes 35 元.
                holder.topIcon.setImageResource(R.drawable.icon_note_expense);
                holder.topText.setText(notes.get(position).getExpense() + " 元");

            } else {

                // Type 1 shows the weight, so 4.2 becomes 4.2 kg.
                holder.topIcon.setImageResource(R.drawable.icon_note_weight);
                holder.topText.setText(notes.get(position).getWeight() + " kg");
            }

        } else {

            holder.topLayout.setVisibility(View.GONE);
        }

        // Divider height follows the content height.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Zero-size UNSPECIFIED specs let the content layout report its natural height now,
        // without waiting for a layout pass for this bind.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        holder.contentLayout.measure(w, h);

        // The cast needs the divider's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
        // The divider spans the content plus 20 dp; with 300 px of content and dpToPx returning
        // 40, it gets 340 px.
        params.height = holder.contentLayout.getMeasuredHeight() + DensityUtil.dpToPx(context, 20.0F);
        holder.divider.setLayoutParams(params);

        return convertView;
    }

    /**
     * Only shows the dialog; this call sends no request.
     */
    public static void confirmDelete(NoteDetailAdapter adapter, int nid) {
        adapter.showDeleteDialog(nid);
    }

    /**
     * Posts the delete straight away, with no dialog.
     */
    public static void requestDelete(NoteDetailAdapter adapter, int nid) {
        adapter.deleteNote(nid);
    }

    /**
     * Both callbacks identify the note by nid, not by row position.
     */
    public interface NoteActionListener {

        void onNoteEdit(int nid);

        void onNoteDelete(int nid);
    }

    /**
     * Sends the delete request. The result is handled by DeleteNoteCallback, which carries the
     * note's nid.
     */
    private void deleteNote(int nid) {

        HashMap<String, String> params = new HashMap<String, String>();

        // The nid is sent as a decimal string, so 57 becomes "57".
        params.put("nid", "" + nid);

        // The result goes to DeleteNoteCallback, which keeps the nid and posts its handling to the
        // UI thread.
        new ApiClient(context).postUrl(params, "http://www.appserver.example/API/index.php?r=note/delete",
                new DeleteNoteCallback(this, nid));
    }

    /**
     * Deletion happens only after the user confirms, through NoteDeleteConfirmListener.
     */
    private void showDeleteDialog(int nid) {
        // The confirm listener gets this adapter and the nid to act on once the user confirms.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new NoteDeleteConfirmListener(this, nid));
        confirmDialog.setTitleText("确定删除此记录？", 0);
        confirmDialog.show();
    }

    private static class NoteViewHolder {

        public TextView contentText;

        public TextView authorText;

        public TextView dateText;

        public TextView ageText;

        public View divider;

        public RelativeLayout dateLayout;

        public LinearLayout contentLayout;

        public NoteImageView imageView;

        public TextView tagText;

        public TextView topText;

        public ImageView topIcon;

        public ImageView moreButton;

        public RelativeLayout topLayout;
    }


}
