/*
 * Loads a parent record straight into the backend stub and opens its profile by pid. Once
 * petParent is set, the name view must show the loaded name.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PetParentProfileActivityTest {

    @Test
    public void aParentProfileShowsItsName() throws Exception {
        // The pid varies between runs so it does not match records other tests left in the stub.
        // For example, a remainder of 4217 gives pid 304217.
        int pid = (int) (System.nanoTime() % 100000) + 300000;
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": " + pid + ", \"name\": \"Luna\", \"description\": \"Calm queen\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetParentProfileActivity.class).putExtra("pid", pid);
        PetParentProfileActivity activity = Robolectric.buildActivity(PetParentProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petParent != null);
        assertEquals("Luna", activity.nameText.getText().toString());
    }
}
