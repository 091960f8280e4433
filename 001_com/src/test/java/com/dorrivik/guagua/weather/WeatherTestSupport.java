package com.dorrivik.guagua.weather;


import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;

import server.Server;

/** The replacement server in this process, a host activity, waiting, and the values the data file gives. */
final class WeatherTestSupport {
    private WeatherTestSupport() {
    }

    /** The app (AppApplication) has started; its calls reach the server through the base-URL settings. */
    static Server start() throws Exception {
        return Server.local();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }


    static String text(View root, int id) {
        View view = root == null ? null : root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The city's entry of stubs/server/weather.json. */
    static JsonObject city(String id) throws Exception {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server/weather.json"))).getAsJsonObject()
                .getAsJsonObject("cities").getAsJsonObject(id);
    }

    /** The current temperature the server answers for the city, as the page shows it. */
    static String temp(String id) throws Exception {
        return city(id).getAsJsonArray("hourTemp").get(LocalTime.now().getHour()).getAsInt() + "°";
    }
}
