/*
 * Binds PetbuyNote records to feedback rows and, when built with a NoteDeleteListener, lets rows
 * be deleted. getView fills content, date, images and the pet's pid and thumbnail, and wires the
 * pet info block to a PetbuyNoteClickListener. It adds a delete button and side margins when the
 * two flags are set. confirmDelete leads to a ConfirmDialog holding a PetbuyNoteDeleteCallback.
 * requestDelete leads to a server post whose DeleteFeedbackCallback keeps only the row position
 * and casts the context to Activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.image.ForumImageView;

import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.DensityUtil;
import app.util.ImageUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A adapter class that is in charge of loading communications between breeders
 * and adopters.
 *
 */

public class NoteFeedbackAdapter extends BaseAdapter {

    public Context context;

    /**
     * Set only by the three-argument constructor, so every row of one adapter takes the same
     * delete branch.
     */
    public boolean showDelete = false;

    /**
     * Turned on through enableMargins; no method turns it off.
     */
    public boolean showMargins = false;

    public NoteDeleteListener listener;

    public List<PetbuyNote> notes = null;

    /**
     * Leaves listener null and showDelete false, so rows get no delete button.
     */
    public NoteFeedbackAdapter(Context context, List<PetbuyNote> notes) {
        this.context = context;
        this.notes = notes;
    }
    
    public NoteFeedbackAdapter(Context context, List<PetbuyNote> notes, NoteDeleteListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
        showDelete = true;
    }

    public static Context getContext(NoteFeedbackAdapter adapter) {
        return adapter.context;
    }

    public static List<PetbuyNote> getNotes(NoteFeedbackAdapter adapter) {
        return adapter.notes;
    }

    public static NoteDeleteListener getListener(NoteFeedbackAdapter adapter) {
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

        FeedbackViewHolder holder;

        if (convertView == null) {

            holder = new FeedbackViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note_feedback, null);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.date = (TextView) convertView.findViewById(R.id.tv_note_date);
            holder.imageView = (ForumImageView) convertView.findViewById(R.id.view_image);
            holder.catName = (TextView) convertView.findViewById(R.id.tv_cat_name);
            holder.catInfoLayout = (LinearLayout) convertView.findViewById(R.id.rl_cat_info);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_cat);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.rl_container);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_delete);

            convertView.setTag(holder);

        } else {

            holder = (FeedbackViewHolder) convertView.getTag();
        }

        holder.content.setText(notes.get(position).getContent());

        holder.date.setText(notes.get(position).getNote_date());

        if (notes.get(position).getFile_list() != null && notes.get(position).getFile_list().size() > 0) {

            holder.imageView.setVisibility(View.VISIBLE);

            holder.imageView.setData(notes.get(position).getFile_list());

        } else {

            holder.imageView.setVisibility(View.GONE);
        }

        // The label is a fixed prefix followed by the pid of the linked petbuy record.
        holder.catName.setText("编号：" + notes.get(position).getPetbuy_info().getPid());

        Glide.with(context).load(ImageUrls.thumbImageUrl(notes.get(position).getPetbuy_info().getCover_image())).into(holder.avatar);

        // A new listener on each bind keeps the pet info click tied to this position.
        holder.catInfoLayout.setOnClickListener(new PetbuyNoteClickListener(this, position));
        
        // When false, the button is left as inflated and its visibility is not changed here.
        if (showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new PetbuyNoteDeleteClickListener(this, position));
        }

        if (showMargins) {

            // The cast needs the container's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.containerLayout.getLayoutParams();
            // Horizontal margins for the container.
            params.setMargins(DensityUtil.dpToPx(context, 12.0F), 0, DensityUtil.dpToPx(context, 12.0F), 0);

            // Applies 12 dp of margin left and right and 0 at top and bottom.
            holder.containerLayout.setLayoutParams(params);
        }

        return convertView;
    }

    /**
     * noteId goes to the server, while position travels with the callbacks so the row can be found
     * afterwards.
     */
    public static void confirmDelete(NoteFeedbackAdapter adapter, int noteId, int position) {
        adapter.showDeleteDialog(noteId, position);
    }

    public static void requestDelete(NoteFeedbackAdapter adapter, int noteId, int position) {
        adapter.deleteFeedback(noteId, position);
    }

    public interface NoteDeleteListener {
        
        /**
         * Receives the adapter row position, not the note id.
         */
        void onFeedbackDelete(int position);
    }
    
    private void deleteFeedback(int noteId, int position) {

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("nid", "" + noteId);

        // DeleteFeedbackCallback is given only the position; the note id is not kept for the
        // result.
        new ApiClient(context).postUrl(params, "http://www.appserver.example/API/index.php?r=breeder/noteDelete",
                new DeleteFeedbackCallback(this, position));
    }

    private void showDeleteDialog(int noteId, int position) {

        // The dialog listener is built with both the note id and the position.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new PetbuyNoteDeleteCallback(this, noteId, position));

        confirmDialog.setTitleText("确定删除此记录？", 0);

        confirmDialog.show();
    }

    /**
     * Affects rows bound after the call; views already on screen keep their margins until they are
     * rebound.
     */
    public void enableMargins() {
        showMargins = true;
    }

    private class FeedbackViewHolder {

        public TextView content;

        public TextView date;

        public ForumImageView imageView;

        public LinearLayout catInfoLayout;

        public CircleImageView avatar;

        public TextView catName;

        public ImageView deleteButton;

        public LinearLayout containerLayout;
    }
}
