/*
 * Opens the batch edit screen when a batch row's edit control is clicked. It passes the bid of the
 * batch at the stored position in the given BreederPetBatchAdapter, using that adapter's context
 * to start the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

public class PetBatchEditClickListener implements View.OnClickListener
	{

		public final BreederPetBatchAdapter adapter;
		public final int position;

		public PetBatchEditClickListener(BreederPetBatchAdapter adapter, int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view)
		{
			// The batch is looked up when the click happens, not when the listener is created, so
			// a list changed in between may yield a different batch or an out-of-range index.
			adapter.context.startActivity(new Intent(adapter.context, BreederBatchEditActivity.class).putExtra("bid", adapter.batches.get(position).getBid()));
		}

	}
