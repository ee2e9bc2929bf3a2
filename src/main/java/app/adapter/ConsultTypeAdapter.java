/*
 * Binds consultation types to rows that show a name and a description. The inflater is created
 * once from the context in the constructor and reused for every row. getView inflates a row only
 * when no recycled view is given, and caches the two text views in a ViewHolder set as the row's
 * tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ConsultType;

import java.util.List;

public class ConsultTypeAdapter extends BaseAdapter 
{
	public Context context;
    public LayoutInflater inflater;
    public List<ConsultType> types;
	/**
	 * getView never uses this field. It keeps its own local holder for each row.
	 */
	public ViewHolder holder;
    
    static class ViewHolder
    {
        public TextView nameView;
        public TextView descView;
	}

    public ConsultTypeAdapter(Context context, List<ConsultType> types)
    {
    	// The inflater is obtained once here instead of on every getView call.
    	inflater = LayoutInflater.from(context);
    	this.types = types;
    	this.context = context;
    }

    @Override
    public int getCount()
    {
        return types.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The id is simply the row position, not an id taken from the type data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // When convertView is reused, the holder stored in its tag supplies the text views, so
        // both fields are overwritten below for the new position.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.item_consult_type, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            
            convertView.setTag(holder);
        }
        else 
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        holder.nameView.setText(types.get(position).getName());
        holder.descView.setText(types.get(position).getDesc());
        
        return convertView;
    }


}
