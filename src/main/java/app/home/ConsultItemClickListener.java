/*
 * Opens the consult detail screen for a tapped row and passes the post's cid as the "cid" extra.
 * position indexes fragment.consults directly, which lines up because the adapter is built over
 * that same list.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

public class ConsultItemClickListener implements AdapterView.OnItemClickListener {
    public final ConsultFragment fragment;

    public ConsultItemClickListener(ConsultFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.activity, ConsultDetailActivity.class);
        intent.putExtra("cid", fragment.consults.get(position).getCid());
        fragment.startActivity(intent);
    }
}
