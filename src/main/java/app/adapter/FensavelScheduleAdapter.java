/*
 * Binds PetSchedule beans to rows of item_fensavel_schedule and shows both parents' names and
 * covers plus the birth and species descriptions. Each bind attaches new father and mother
 * listeners that hold this adapter and the row position. The static getSchedulesOf accessor
 * exposes the list. The static openParentProfileOf bridge forwards a parent id to the private
 * launcher, which starts FensavelParentProfileActivity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;
import com.dravodor.mobile.bean.PetSchedule;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists breeding schedules showing the father and mother, with a tap on either opening that
 * parent's profile.
 */
public class FensavelScheduleAdapter extends BaseAdapter {
    /**
     * Used for inflation, for the Glide loads and to start the parent profile activity.
     */
    public Context context = null;
    public List<PetSchedule> schedules = null;

    public FensavelScheduleAdapter(Context context, List<PetSchedule> schedules) {
        super();
        this.context = context;
        this.schedules = schedules;
    }

    /**
     * Static accessor for the click listeners. It returns the raw list, so they must cast each
     * item to PetSchedule.
     */
    public static List getSchedulesOf(FensavelScheduleAdapter adapter) {
        return adapter.schedules;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return schedules.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; the listeners reach the schedule through getSchedulesOf instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用convertView
        PetScheduleViewHolder holder = null;
        // Only a null convertView inflates a new row; any other view is taken to carry a
        // PetScheduleViewHolder tag.
        if (convertView == null) {
            holder = new PetScheduleViewHolder();
            // 初始化view
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_fensavel_schedule, null);
            holder.motherNameView = (TextView) convertView.findViewById(R.id.tv_mother_name);
            holder.fatherNameView = (TextView) convertView.findViewById(R.id.tv_father_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_adopt_status);
            holder.motherAvatarView = (ImageView) convertView.findViewById(R.id.iv_pet_mother);
            holder.fatherAvatarView = (ImageView) convertView.findViewById(R.id.iv_pet_father);
            holder.speciesView = (TextView) convertView.findViewById(R.id.tv_species);
            holder.birthView = (TextView) convertView.findViewById(R.id.tv_birth);
            holder.fatherLayout = (RelativeLayout) convertView.findViewById(R.id.rl_father);
            holder.motherLayout = (RelativeLayout) convertView.findViewById(R.id.rl_mother);

            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder that was set at inflation.
            holder = (PetScheduleViewHolder) convertView.getTag();
        }

        // getFather_info() and getMother_info() must be non-null for every schedule.
        holder.fatherNameView.setText(schedules.get(position).getFather_info().getName());
        holder.motherNameView.setText(schedules.get(position).getMother_info().getName());
        // Cover paths are appended to the static host; the father and mother images load
        // independently.
        Glide.with(context).load("http://static.petapp.example/" + schedules.get(position).getFather_info().getCover_image()).into(holder.fatherAvatarView);
        // The mother's cover uses the same host as the father's, and a null path ends the URL with
        // "null".
        Glide.with(context).load("http://static.petapp.example/" + schedules.get(position).getMother_info().getCover_image()).into(holder.motherAvatarView);
        // The birth and species texts are shown as supplied, with no formatting.
        holder.birthView.setText(schedules.get(position).getBirth_des());
        holder.speciesView.setText(schedules.get(position).getSpecies_des());

        // Listeners are rebound on every bind so recycled rows open the parents of the schedule
        // now shown in them.
        holder.fatherLayout.setOnClickListener(new PetScheduleFatherClickListener(this, position));
        // The mother listener is built the same way, but it is a separate class from the father
        // listener.
        holder.motherLayout.setOnClickListener(new PetScheduleMotherClickListener(this, position));

        return convertView;
    }

    /**
     * Static bridge used by the father and mother listeners.
     */
    public static void openParentProfileOf(FensavelScheduleAdapter adapter, int pid) {
        // Exists because openParentProfile is private; it adds no checks of its own.
        adapter.openParentProfile(pid);
    }

    /**
     * The id is passed through unchanged; for a pid of 42 the intent carries the extra pid = 42.
     */
    private void openParentProfile(int pid) {
        // The parent id travels as the "pid" int extra.
        context.startActivity(new Intent(context, FensavelParentProfileActivity.class).putExtra("pid", pid));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter.
     */
    private class PetScheduleViewHolder {
        public TextView motherNameView;
        public TextView fatherNameView;
        public ImageView motherAvatarView;
        public ImageView fatherAvatarView;
        public TextView statusView;
        public TextView speciesView;
        public TextView birthView;
        public RelativeLayout motherLayout;
        public RelativeLayout fatherLayout;
    }
}
