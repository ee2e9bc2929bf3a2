/*
 * Loads a fixed city list into the backend stub, opens the chooser and checks both ways out.
 * Tapping a hot city returns its code and name directly. Tapping a province starts
 * ChooseDistrictActivity with the province id, and the district that comes back is passed on to
 * the caller. Each test puts an empty location/city response back in finally, so later tests never
 * see this list.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.my.ChooseDistrictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CityChooseActivityTest {

    /**
     * Holds one hot city with code 0571, one province with id 30 and an empty loc_city; the
     * assertions rely on these exact values.
     */
    private static final String CITIES = "{\"data\": {\"location/city\": {"
            + "\"hot_list\": [{\"id\": 2, \"name\": \"Hangzhou\", \"city_code\": \"0571\"}],"
            + "\"province_list\": [{\"id\": 30, \"name\": \"Zhejiang\"}], \"loc_city\": {}}}}";

    /**
     * The stub data has to be loaded before the activity is built, because the city list is
     * fetched as the activity starts.
     */
    private static CityChooseActivity open(BackendServer server) throws Exception {
        server.load(CITIES);
        AppHost.signIn();
        CityChooseActivity activity = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        AppHost.waitFor(() -> activity.hotList.size() == 1);
        return activity;
    }

    @Test
    public void hotCityIsReturnedToTheCaller() throws Exception {
        BackendServer server = AppHost.install();
        try {
            CityChooseActivity activity = open(server);
            activity.hotGrid.performItemClick(null, 0, 0);
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals("0571", shadow.getResultIntent().getStringExtra("city_code"));
            assertEquals("Hangzhou", shadow.getResultIntent().getStringExtra("city_name"));
        } finally {
            // This reset runs even when an assertion fails, so later tests in the JVM see no hot
            // city or province.
            server.load("{\"data\": {\"location/city\": {}}}");
        }
    }

    @Test
    public void provinceOpensItsDistrictsAndTheirChoiceIsPassedOn() throws Exception {
        BackendServer server = AppHost.install();
        try {
            CityChooseActivity activity = open(server);
            activity.provinceListView.performItemClick(null, 0, 0);
            Intent district = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChooseDistrictActivity.class.getName(), district.getComponent().getClassName());
            assertEquals(30, district.getIntExtra("parent_id", 0));
            shadowOf(activity).receiveResult(district, Activity.RESULT_OK,
                    new Intent().putExtra("district_name", "Ningbo市").putExtra("city_code", "0574"));
            // The trailing 市 on district_name is dropped, so the caller gets Ningbo as city_name
            // while city_code passes through unchanged.
            assertEquals("Ningbo", shadowOf(activity).getResultIntent().getStringExtra("city_name"));
            assertEquals("0574", shadowOf(activity).getResultIntent().getStringExtra("city_code"));
        } finally {
            server.load("{\"data\": {\"location/city\": {}}}");
        }
    }
}
