/*
 * Checks the add-city screen. Both location tabs show the district supplied through the location
 * property, and the screen survives closing before a repeated location answers. The search box
 * lists matches from the city database and returns the chosen city as the result, or shows an
 * empty view.
 */
package com.dorrivik.guagua.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.guagua.customView.CommonPageAdapter;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {

    @After
    public void close() {
        // Cleared so later tests don't see the district set here.
        System.clearProperty("amap.location");
    }

    /** Both tabs show the located district; located again and left before the answer, the screen closes cleanly. */
    @Test
    public void bothTabsShowTheLocatedDistrictAndALateAnswerIsDropped() throws Exception {
        // The district name is the first comma-separated field, and it is what both tabs must
        // show.
        System.setProperty("amap.location", "海淀区,116.298056,39.959912");
        // Granted before setup so the screen can locate at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<AddCityActivity> controller = Robolectric.buildActivity(AddCityActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> tabs = ((CommonPageAdapter) ((ViewPager) controller.get().findViewById(R.id.view_pager)).getAdapter()).getFragments();
        for (Fragment tab : tabs) {
            assertEquals("海淀区", WeatherTestSupport.text(tab.getView(), R.id.current_tv));
            tab.requireView().findViewById(R.id.again_tv).performClick();
        }
        // The screen is destroyed while the repeated requests are pending. The idle that follows
        // delivers their answers to a closed screen, and the test passes if that throws nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsTheCityDatabasesMatchesOrTheEmptyView() throws Exception {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.search_edit);

        search.setText("海淀");
        // Idling runs the search for the typed text before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.city_search_rv).getVisibility());
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.city_search_rv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_ll).performClick();
        // Tapping the first match finishes the screen with result code 10000 and the city's name
        // and id as extras.
        assertEquals(10000, shadowOf(activity).getResultCode());
        assertEquals("海淀区", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("id"));

        search.setText("火星");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_city_ll).getVisibility());
        // Text with no match shows the empty view and hides the list.
        assertEquals(View.GONE, activity.findViewById(R.id.city_search_rv).getVisibility());
    }
}
