/*
 * Lists breeding schedules in the item_pet_schedule_breeder layout. Each row shows the father's
 * and mother's names and cover images, the expected birth and species text, and a status badge.
 * The father and mother images each get a listener holding this adapter and the row position. The
 * static getContext and getSchedules let those listeners look up the current schedule and its
 * parent ids when tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetSchedule;

import java.util.List;

import com.bumptech.glide.Glide;

public class PetScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<PetSchedule> schedules = null;

    public PetScheduleAdapter(Context context, List<PetSchedule> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    public static Context getContext(PetScheduleAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, so a listener that reads it later indexes whatever schedules the
     * adapter holds at that moment.
     */
    public static List<PetSchedule> getSchedules(PetScheduleAdapter adapter) {
        return adapter.schedules;
    }

    @Override
    public int getCount() {
        return schedules.size();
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

        // Child views are looked up once at inflation and kept on the tag; later binds only reuse
        // them.
        PetScheduleViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PetScheduleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_schedule_breeder, null);
            viewHolder.motherNameView = (TextView) convertView.findViewById(R.id.tv_mother_name);
            viewHolder.fatherNameView = (TextView) convertView.findViewById(R.id.tv_father_name);
            viewHolder.adoptStatusView = (TextView) convertView.findViewById(R.id.tv_adopt_status);
            viewHolder.motherImageView = (ImageView) convertView.findViewById(R.id.iv_pet_mother);
            viewHolder.fatherImageView = (ImageView) convertView.findViewById(R.id.iv_pet_father);
            viewHolder.speciesView = (TextView) convertView.findViewById(R.id.tv_species);
            viewHolder.birthView = (TextView) convertView.findViewById(R.id.tv_birth);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PetScheduleViewHolder) convertView.getTag();
        }
        // getFather_info and getMother_info are dereferenced without checks, so every schedule
        // must carry both parent records.
        viewHolder.fatherNameView.setText(schedules.get(position).getFather_info().getName());
        viewHolder.motherNameView.setText(schedules.get(position).getMother_info().getName());
        // Each cover image is loaded by appending the stored cover_image name directly to a fixed
        // host prefix that already ends in a slash.
        Glide.with(context).load("http://static.example/" + schedules.get(position).getFather_info().getCover_image()).into(viewHolder.fatherImageView);
        Glide.with(context).load("http://static.example/" + schedules.get(position).getMother_info().getCover_image()).into(viewHolder.motherImageView);
        viewHolder.birthView.setText("预计产期：" + schedules.get(position).getBirth_des());
        viewHolder.speciesView.setText("品种花色：" + schedules.get(position).getSpecies_des());
        // Status 0 selects the 未生产 label with the normal background. Any other value, including a
        // negative one, selects 已生产 with the member background. Both branches set the text and the
        // background because the row may be recycled.
        if (schedules.get(position).getStatus() == 0) {
            viewHolder.adoptStatusView.setText("未生产");
            viewHolder.adoptStatusView.setBackgroundResource(R.drawable.bg_usertype_normal);
        } else {
            viewHolder.adoptStatusView.setText("已生产");
            viewHolder.adoptStatusView.setBackgroundResource(R.drawable.bg_usertype_member);
        }
        // The father and mother images get separate listeners, rebuilt on every bind so the
        // captured position matches the row.
        viewHolder.fatherImageView.setOnClickListener(new PetScheduleClickListener(this, position));
        viewHolder.motherImageView.setOnClickListener(new MotherClickListener(this, position));
        return convertView;
    }

    private class PetScheduleViewHolder {
        public TextView motherNameView;
        public TextView fatherNameView;
        public TextView adoptStatusView;
        public TextView birthView;
        public TextView speciesView;
        public ImageView motherImageView;
        public ImageView fatherImageView;
        public ImageView arrowView;
    }

}
