/*
 * Tests the weather tab's city pages against the in-process server. It covers detail screens
 * opened from a page, the fifteen-day screen, refreshes reposting the weather notification, a page
 * rebuilt after being scrolled away, and coin bubbles collected once. setUp starts the server, and
 * close ends what WeatherTestSupport opened. showBeijing must run first in each test, because it
 * sets host and page and waits until the first page shows the server's temperature; open and
 * bubble then read from that page. Expected values come from the server's own city data through
 * WeatherTestSupport.
 */
package com.dorrivik.guagua.weather;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.weather.WeatherTestSupport.city;
import static com.dorrivik.guagua.weather.WeatherTestSupport.pages;
import static com.dorrivik.guagua.weather.WeatherTestSupport.temp;
import static com.dorrivik.guagua.weather.WeatherTestSupport.text;
import static com.dorrivik.guagua.weather.WeatherTestSupport.weatherTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.weather.bean.RealTimeBean;
import com.dorrivik.wtjs.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherFragmentTest {
    private Server server;
    private FragmentActivity host;
    /**
     * The view of the pager's first city page; reassigned when that page is rebuilt.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        server = LoginMineSupport.setUp();
    }

    @After
    public void close() {
        WeatherTestSupport.close();
    }

    /** The WEATHER tab on the device located in Beijing, once the city's weather has arrived. */
    private void showBeijing() throws Exception {
        System.setProperty("amap.location", "北京市,116.407112,39.904138");
        host = weatherTab();
        await(() -> !pages(host).isEmpty() && pages(host).get(0).getView() != null);
        page = pages(host).get(0).getView();
        String temp = temp("2");
        // Waits for the temperature and the two other texts, so detail screens opened later start
        // from a fully loaded page.
        await(() -> temp.equals(text(page, R.id.temperature_tv)) && !text(page, R.id.today_weather_tv).isEmpty()
                && !text(page, R.id.marquee_view).isEmpty());
    }

    private <T extends Activity> T open(int id, Class<T> screen) {
        page.findViewById(id).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the page sent, so it gets the page's extras as a
        // real start would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void detailScreensShowTheCitysServerValues() throws Exception {
        showBeijing();
        JsonObject beijing = city("2");
        TodayWeatherActivity today = open(R.id.today_weather_rl, TodayWeatherActivity.class);
        // The detail screen shows the number without the degree sign that temp includes.
        assertEquals(temp("2"), text(today.getWindow().getDecorView(), R.id.temp_num_tv) + "°");
        assertEquals("北京市", text(today.getWindow().getDecorView(), R.id.top_title_tv));
        assertEquals(beijing.get("pressure").getAsString() + "hpa", text(today.getWindow().getDecorView(), R.id.content6_tv));

        AirQualityActivity air = open(R.id.air_quality_ll, AirQualityActivity.class);
        JsonObject pollutants = beijing.getAsJsonObject("pollutants");
        assertEquals(pollutants.get("pm25").getAsString(), text(air.getWindow().getDecorView(), R.id.number_tv));
        assertEquals(beijing.getAsJsonArray("aqi").get(1).getAsString(), text(air.getWindow().getDecorView(), R.id.air_quality_num_tv));
        assertEquals(beijing.getAsJsonArray("aqi").get(0).getAsString(), text(air.getWindow().getDecorView(), R.id.day_num_tv));
        // above 300 the bar goes on rising: 300..500 fill 250..300 of its scale
        page.findViewById(R.id.air_quality_ll).performClick();
        // Tapping again yields a fresh intent whose data extra can be altered before the screen is
        // built.
        Intent intent = shadowOf(host).getNextStartedActivity();
        RealTimeBean bean = (RealTimeBean) intent.getSerializableExtra("data");
        bean.getAqiInfo().setValue(310);
        air = Robolectric.buildActivity(AirQualityActivity.class, intent.putExtra("data", bean)).setup().get();
        // By the rule above, 310 lies 10 into the 200 above 300, so the bar shows 250 + 10 × 50 /
        // 200 = 252.5, held as 252.
        assertEquals(252, (int) ReflectionHelpers.getField(air.findViewById(R.id.progress), "value"));

        RainActivity rain = open(R.id.rain_ll, RainActivity.class);
        assertEquals(beijing.get("rainNotice").getAsString() + "。", text(rain.getWindow().getDecorView(), R.id.tips_tv));
        assertEquals("北京市", text(rain.getWindow().getDecorView(), R.id.title_tv));
    }

    @Test
    public void day15HasFifteenTabsDatedFromToday() throws Exception {
        showBeijing();
        Day15Activity days = open(R.id.today_ll, Day15Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>(), dates = new ArrayList<>();
        // collect walks the indicator's view tree depth first, so titles and dates come out in tab
        // order.
        collect(days.findViewById(R.id.indicator), titles, dates);
        assertEquals(15, titles.size());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        long now = System.currentTimeMillis();
        assertEquals("昨天", titles.get(0));
        assertEquals("今天", titles.get(1));
        // Tab 0 is yesterday, tab 1 today and tab 14 today plus 13 days, so the fifteen days run
        // from yesterday; 86,400,000 ms is one day.
        assertEquals(format.format(new Date(now - 86_400_000L)), dates.get(0));
        assertEquals(format.format(new Date(now)), dates.get(1));
        assertEquals(format.format(new Date(now + 13 * 86_400_000L)), dates.get(14));
        // The screen opens on today's tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) days.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void eachRefreshRepostsTheNotificationAndKeepsOneDivider() throws Exception {
        showBeijing();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE));
        // The page posts one notification once its weather has loaded; its post time is kept to
        // compare after the refreshes.
        await(() -> notifications.getActiveNotifications().length == 1);
        long posted = notifications.getActiveNotifications()[0].getPostTime();
        RecyclerView live = page.findViewById(R.id.recycler_live_view);
        for (int i = 0; i < 2; i++) {
            Object shown = live.getAdapter();
            // A second of Robolectric's clock passes before each refresh, so a repost can carry a
            // later post time than the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((SmartRefreshLayout) page.findViewById(R.id.smart_layout)).autoRefresh();
            // A refresh hands the list a new adapter, so a changed adapter instance marks the
            // refresh as done.
            await(() -> live.getAdapter() != shown);
        }
        // Two refreshes must not add a divider each; one decoration is left, as when the page was
        // first shown.
        assertEquals(1, live.getItemDecorationCount());
        assertNotEquals(posted, notifications.getActiveNotifications()[0].getPostTime());
    }

    /** Page 0's view is destroyed while page 2 shows, and made anew on the way back. */
    @Test
    public void aPageShownAgainFillsItsHourlyChartAndCoins() throws Exception {
        // Three saved cities give the pager three pages, so page 2 can be shown.
        MMKV.defaultMMKV().encode("LOCATION_LIST", "2,39,886");
        MMKV.defaultMMKV().encode("LOCATION_CITY", "北京市,上海市,广州市");
        showBeijing();
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        // Page 2 lies two pages from page 0, past ViewPager's default one-page offscreen limit, so
        // page 0's view is destroyed.
        await(() -> pages(host).get(0).getView() == null);
        Thread.sleep(1100); // the coin list is asked at most once a second, also across pages
        pager.setCurrentItem(0, false);
        await(() -> pages(host).get(0).getView() != null);
        page = pages(host).get(0).getView();
        // 99 and −99 start the search outside any expected value; for hourly temperatures 3, 8 and
        // 5 the page must show 3° and 8°.
        int min = 99, max = -99;
        for (JsonElement temp : city("2").getAsJsonArray("hourTemp")) {
            min = Math.min(min, temp.getAsInt());
            max = Math.max(max, temp.getAsInt());
        }
        String low = min + "°", high = max + "°";
        await(() -> low.equals(text(page, R.id.min_temp_tv)) && high.equals(text(page, R.id.max_temp_tv))
                && bubble(R.id.energy_view1).getVisibility() == View.VISIBLE);
        assertEquals("30", text(bubble(R.id.energy_view1), R.id.energy_count_text));
    }

    private static void collect(View view, List<String> titles, List<String> dates) {
        if (view.getId() == R.id.indicator_title) titles.add(((TextView) view).getText().toString());
        if (view.getId() == R.id.indicator_sub_title) dates.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), titles, dates);
        }
    }

    private View bubble(int id) {
        // Each energy view's bubble is the first child of its container.
        return ((ViewGroup) page.findViewById(id)).getChildAt(0);
    }

    @Test
    public void coinBubblesShowTheServersCoinsAndCollectOnce() throws Exception {
        Store.Account account = LoginMineSupport.loginByPhone(server, "13900000301");
        Thread.sleep(1100); // the coin list is asked at most once a second, also across pages
        showBeijing();
        await(() -> bubble(R.id.energy_view1).getVisibility() == View.VISIBLE);
        assertEquals("30", text(bubble(R.id.energy_view1), R.id.energy_count_text));
        assertEquals("30", text(bubble(R.id.energy_view2), R.id.energy_count_text));
        assertEquals("30", text(bubble(R.id.energy_view4), R.id.energy_count_text));
        assertEquals(View.INVISIBLE, bubble(R.id.energy_view3).getVisibility());

        // The same one-second spacing is kept before the collect tap.
        Thread.sleep(1100);
        int before = account.coins;
        bubble(R.id.energy_view1).performClick();
        // After collecting, the bubble stays shown with its countdown, and the account has gained
        // exactly 30.
        await(() -> account.coins == before + 30 && bubble(R.id.energy_view1).getVisibility() == View.VISIBLE
                && bubble(R.id.energy_view1).findViewById(R.id.countdown_text).getVisibility() == View.VISIBLE);
        bubble(R.id.energy_view1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap during the countdown only shows a toast, and the coins stay unchanged.
        assertEquals("还没到时间哦~", LoginMineSupport.toast());
        assertEquals(before + 30, account.coins);
    }
}
