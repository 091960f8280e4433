/*
 * Starts Home with only the WEATHER tab and gives the weather tests ways to read its city pages
 * and the values the server should answer; close() undoes what weatherTab() sets and must run
 * after each test.
 */
package com.dorrivik.guagua.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.guagua.customView.CommonPageAdapter;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.wtjs.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.config.DynamicTabConfig;

/** Home with the WEATHER tab, its city pages, and the values the data file gives. */
final class WeatherTestSupport {
    private WeatherTestSupport() {
    }

    /** Home with the WEATHER tab, on a device that lets the app locate it. */
    static HomeActivity weatherTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DynamicTabConfig.setTabs(Arrays.asList("WEATHER"), "WEATHER");
        return HomeTestSupport.start(HomeActivity.class, new Intent());
    }

    /** Closes Home and puts the tabs back. */
    static void close() {
        HomeTestSupport.finishAll();
        // A null list with an empty default puts DynamicTabConfig back; clearing amap.location
        // keeps one test's located place out of the next.
        DynamicTabConfig.setTabs(null, "");
        System.clearProperty("amap.location");
    }

    static List<Fragment> pages(FragmentActivity host) {
        CommonPageAdapter adapter = (CommonPageAdapter) ((ViewPager) host.findViewById(R.id.view_pager)).getAdapter();
        // Empty until the ViewPager has its adapter, so callers may poll before the tab is built.
        return adapter == null ? Collections.emptyList() : adapter.getFragments();
    }

    static String text(View root, int id) {
        // A page fragment whose view is not created yet, or a missing id, gives "" instead of an
        // exception.
        View view = root == null ? null : root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The city's entry of stubs/server/weather.json. */
    static JsonObject city(String id) throws Exception {
        // Read relative to the working directory and parsed again on each call; entries under
        // "cities" are keyed by city id, such as "2".
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server/weather.json"))).getAsJsonObject()
                .getAsJsonObject("cities").getAsJsonObject(id);
    }

    /** The current temperature the server answers for the city, as the page shows it. */
    static String temp(String id) throws Exception {
        // hourTemp is indexed by the current hour, 0 to 23: at 14:05 element 14 is used, so a
        // value of 25 gives "25°".
        return city(id).getAsJsonArray("hourTemp").get(LocalTime.now().getHour()).getAsInt() + "°";
    }
}
