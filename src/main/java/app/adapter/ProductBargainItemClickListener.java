package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

/**
 * Listener watching the click event, being in charge of opening the web page
 * when one of bargain items has been clicked.
 *
 */

public class ProductBargainItemClickListener implements AdapterView.OnItemClickListener {

    public final BargainListAdapter owner;

    public final int position;

    public ProductBargainItemClickListener(BargainListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Two indices are combined here. position picks the bargain group fixed at creation, and index
     * is the clicked child within that group's bargain_list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

        // The item name is passed as the page title and its web_url as the address, both read from
        // the adapter's list at click time.
        Navigator.openWebPage(BargainListAdapter.getContext(owner),
                BargainListAdapter.getBargainItems(owner).get(position).getBargain_list().get(index).getName(),
                BargainListAdapter.getBargainItems(owner).get(position).getBargain_list().get(index).getWeb_url());
    }

}
