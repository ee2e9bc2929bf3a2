/*
 * Refresh button of a breeder pet row. On tap it sends the pet's pid to onRefreshClick, reading
 * the adapter's pets and listener fields directly instead of through static getters.
 */
package app.adapter;

import android.view.View;

/**
 * Passes the pid of the pet at the captured position to the adapter's listener.
 */
public class PetRefreshClickListener implements View.OnClickListener
	{

		public final PetBreederAdapter adapter;
		public final int position;

		public PetRefreshClickListener(PetBreederAdapter adapter, int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view)
		{
			// The pet is looked up at click time, so adapter.pets must still hold that position;
			// the adapter's listener must not be null.
			adapter.listener.onRefreshClick(adapter.pets.get(position).getPid());
		}

	}
