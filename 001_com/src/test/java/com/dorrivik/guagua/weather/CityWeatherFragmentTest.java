package com.dorrivik.guagua.weather;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.weather.WeatherTestSupport.city;
import static com.dorrivik.guagua.weather.WeatherTestSupport.pages;
import static com.dorrivik.guagua.weather.WeatherTestSupport.temp;
import static com.dorrivik.guagua.weather.WeatherTestSupport.text;
import static com.dorrivik.guagua.weather.WeatherTestSupport.weatherTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.wtjs.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherFragmentTest {
    private Server server;
    private FragmentActivity host;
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
        await(() -> pages(host).size() == 1 && pages(host).get(0).getView() != null);
        page = pages(host).get(0).getView();
        String temp = temp("2");
        await(() -> temp.equals(text(page, R.id.temperature_tv)) && !text(page, R.id.today_weather_tv).isEmpty()
                && !text(page, R.id.marquee_view).isEmpty());
    }

    private <T extends Activity> T open(int id, Class<T> screen) {
        page.findViewById(id).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void detailScreensShowTheCitysServerValues() throws Exception {
        showBeijing();
        JsonObject beijing = city("2");
        TodayWeatherActivity today = open(R.id.today_weather_rl, TodayWeatherActivity.class);
        assertEquals(temp("2"), text(today.getWindow().getDecorView(), R.id.temp_num_tv) + "°");
        assertEquals("北京市", text(today.getWindow().getDecorView(), R.id.top_title_tv));
        assertEquals(beijing.get("pressure").getAsString() + "hpa", text(today.getWindow().getDecorView(), R.id.content6_tv));

        AirQualityActivity air = open(R.id.air_quality_ll, AirQualityActivity.class);
        JsonObject pollutants = beijing.getAsJsonObject("pollutants");
        assertEquals(pollutants.get("pm25").getAsString(), text(air.getWindow().getDecorView(), R.id.number_tv));
        assertEquals(beijing.getAsJsonArray("aqi").get(1).getAsString(), text(air.getWindow().getDecorView(), R.id.air_quality_num_tv));
        assertEquals(beijing.getAsJsonArray("aqi").get(0).getAsString(), text(air.getWindow().getDecorView(), R.id.day_num_tv));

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
        collect(days.findViewById(R.id.indicator), titles, dates);
        assertEquals(15, titles.size());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        long now = System.currentTimeMillis();
        assertEquals("昨天", titles.get(0));
        assertEquals("今天", titles.get(1));
        assertEquals(format.format(new Date(now - 86_400_000L)), dates.get(0));
        assertEquals(format.format(new Date(now)), dates.get(1));
        assertEquals(format.format(new Date(now + 13 * 86_400_000L)), dates.get(14));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) days.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static void collect(View view, List<String> titles, List<String> dates) {
        if (view.getId() == R.id.indicator_title) titles.add(((TextView) view).getText().toString());
        if (view.getId() == R.id.indicator_sub_title) dates.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), titles, dates);
        }
    }

    private View bubble(int id) {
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

        Thread.sleep(1100);
        int before = account.coins;
        bubble(R.id.energy_view1).performClick();
        await(() -> account.coins == before + 30 && bubble(R.id.energy_view1).getVisibility() == View.VISIBLE
                && bubble(R.id.energy_view1).findViewById(R.id.countdown_text).getVisibility() == View.VISIBLE);
        bubble(R.id.energy_view1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("还没到时间哦~", LoginMineSupport.toast());
        assertEquals(before + 30, account.coins);
    }
}
