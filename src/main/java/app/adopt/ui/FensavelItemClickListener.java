/*
 * Opens FensavelProfileActivity for a tapped row, passing that breeder's bid as the "bid" extra.
 */
package app.adopt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

public class FensavelItemClickListener implements AdapterView.OnItemClickListener {
    public final FensavelListFragment fragment;

    public FensavelItemClickListener(FensavelListFragment fensavelListFragment) {
        this.fragment = fensavelListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The click position i is used directly as an index into breeders, which assumes adapter
        // rows and list entries line up one to one.
        this.fragment.startActivity(new Intent(this.fragment.context, FensavelProfileActivity.class).putExtra("bid", this.fragment.breeders.get(i).getBid()));
    }
}
