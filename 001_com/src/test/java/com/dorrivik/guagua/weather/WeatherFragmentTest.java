/*
 * Drives Home's weather tab against the local server, where each city becomes one page of the
 * tab's ViewPager. Cities come from the located place set in the amap.location property, or from
 * ids and names seeded in MMKV. The tests pass results between Home and AddCityActivity by hand
 * with Robolectric's receiveResult. They then poll with await until the pages and their texts
 * settle, and check the stored LOCATION_LIST of ids and LOCATION_CITY of names. Expected
 * temperatures and rain notices are read from the same data file the server answers from, so they
 * stay in step with it.
 */
package com.dorrivik.guagua.weather;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.weather.WeatherTestSupport.city;
import static com.dorrivik.guagua.weather.WeatherTestSupport.pages;
import static com.dorrivik.guagua.weather.WeatherTestSupport.temp;
import static com.dorrivik.guagua.weather.WeatherTestSupport.text;
import static com.dorrivik.guagua.weather.WeatherTestSupport.weatherTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.basic.helper.VideoGate;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.walk.PermissionAlertDialogFragment;
import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Before
    public void setUp() throws Exception {
        Server.local();
    }

    @After
    public void close() {
        // Ends Home, resets the tabs and clears amap.location, so the next test starts with none
        // of this one's state.
        WeatherTestSupport.close();
    }

    /**
     * Gives "" rather than throwing while a page is not there yet, so the await conditions can
     * poll before the second page exists; with one page, page 1 gives "".
     */
    private static String pageText(FragmentActivity host, int page, int id) {
        List<Fragment> pages = pages(host);
        return page < pages.size() ? text(pages.get(page).getView(), id) : "";
    }

    /** Located Beijing, then Shanghai added from the drawer: each page shows its city's temperature and rain. */
    @Test
    public void locatedAndAddedCitiesGiveTwoPagesWithTheirServerData() throws Exception {
        // The located place is given as a name and two coordinates in one comma-separated
        // property.
        System.setProperty("amap.location", "北京市,116.407112,39.904138");
        FragmentActivity host = weatherTab();
        await(() -> pages(host).size() == 1);

        host.findViewById(R.id.add_city_ll).performClick();
        // Robolectric only records the started activity, so the test builds AddCityActivity from
        // the same intent, taps the quick-add entry at adapter position 3 and hands its result
        // code and intent back to Home.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class, request).setup().get();
        RecyclerView quickAdd = ((ViewPager) add.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.recycler_view);
        quickAdd.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(host).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // Ids 2 and 39 are the located and the added city, kept in that order, as the stored
        // "2,39" shows.
        String beijingTemp = temp("2"), shanghaiTemp = temp("39");
        await(() -> pages(host).size() == 2 && beijingTemp.equals(pageText(host, 0, R.id.temperature_tv))
                && shanghaiTemp.equals(pageText(host, 1, R.id.temperature_tv)));
        assertEquals("2,39", MMKV.defaultMMKV().getString("LOCATION_LIST", ""));
        // rainfall is asked with each city's own lat and lng: the server finds the city there
        await(() -> !pageText(host, 1, R.id.marquee_view).isEmpty());
        // Each notice is the city's rainNotice with "。" appended; page 0 belongs to id 2 and page
        // 1 to id 39.
        assertEquals(city("2").get("rainNotice").getAsString() + "。", pageText(host, 0, R.id.marquee_view));
        assertEquals(city("39").get("rainNotice").getAsString() + "。", pageText(host, 1, R.id.marquee_view));
    }

    /** A located district the database lacks opens the picker, as a failed location does, and no page; backing out of it gives Beijing. */
    @Test
    public void unknownLocatedDistrictOpensThePickerAndBackingOutGivesBeijing() throws Exception {
        System.setProperty("amap.location", "火星区,1,1");
        FragmentActivity host = weatherTab();
        // An unknown district is treated like a failed location: the picker is started with type
        // "location_fail" before any page exists.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("location_fail", request.getStringExtra("type"));
        assertEquals(0, pages(host).size());
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class, request).setup().get();
        // Whatever result backing out leaves is handed to Home, which then builds one page for id
        // 2, 北京市.
        add.onBackPressed();
        shadowOf(host).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> pages(host).size() == 1);
        assertEquals("2", MMKV.defaultMMKV().getString("LOCATION_LIST", ""));
        assertEquals("北京市", MMKV.defaultMMKV().getString("LOCATION_CITY", ""));
    }

    /** Agreeing to Home's permission alert locates again; Home closed before the answer, the answer is dropped. */
    @Test
    public void closingHomeWhileLocatingDropsTheLateAnswer() throws Exception {
        System.setProperty("amap.location", "北京市,116.407112,39.904138");
        FragmentActivity host = weatherTab();
        // VideoGate's permissions are granted before the alert's permission_authenticate button is
        // clicked; the alert is found by its class's simple name as fragment tag.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoGate.getPermissions().toArray(new String[0]));
        host.getSupportFragmentManager().findFragmentByTag(PermissionAlertDialogFragment.class.getSimpleName())
                .requireView().findViewById(R.id.permission_authenticate).performClick();
        // Home is finished before the main looper runs the pending work, so the answer arrives
        // with no Home; the test has no assertion and passes only if nothing throws.
        HomeTestSupport.finishAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingStopsAtTheLastCity() throws Exception {
        // Seeded before Home starts as parallel comma lists: id 2 with 北京市, id 39 with 上海市.
        MMKV.defaultMMKV().encode("LOCATION_LIST", "2,39");
        MMKV.defaultMMKV().encode("LOCATION_CITY", "北京市,上海市");
        FragmentActivity host = weatherTab();
        RecyclerView cities = host.findViewById(R.id.edit_recycler_view);
        await(() -> cities.getChildCount() == 2);
        // Turns on edit mode; idling lets it apply before the rows' delete_iv buttons are clicked.
        host.findViewById(R.id.edit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting row 0, Beijing, leaves id 39 stored, one page, and Shanghai as title and as
        // WeatherUtils.cityId.
        cities.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        await(() -> cities.getChildCount() == 1);
        assertEquals("39", MMKV.defaultMMKV().getString("LOCATION_LIST", ""));
        assertEquals(1, pages(host).size());
        assertEquals("上海市", ((TextView) host.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("39", WeatherUtils.cityId);

        // Deleting the only city left is refused with a toast; the stored name and the row stay.
        cities.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最少留一个定位或关注城市！", LoginMineSupport.toast());
        assertEquals("上海市", MMKV.defaultMMKV().getString("LOCATION_CITY", ""));
        assertEquals(1, cities.getChildCount());
    }
}
