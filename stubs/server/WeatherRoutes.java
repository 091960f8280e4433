// Part of the replacement server (see Server.java): weather (w-api), computed from the data file
// stubs/server/weather.json (read on each call), and the weather page's coin bubbles (tk-api).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WeatherRoutes {
    /** The weather data file; setting server.weather names another. */
    static final String DATA = System.getProperty("server.weather", "stubs/server/weather.json");
    private static final long HOUR = 3600_000L;

    static void register(Server server) {
        server.on("v1/weather/realtime", request -> realtime(city(data(), request.param("cityId")), request.param("cityId")));
        server.on("v1/weather/forecast", request -> forecast(city(data(), request.param("cityId"))));
        server.on("v1/weather/cities", request -> {
            JsonObject data = data();
            Map<String, Object> cities = new LinkedHashMap<>();
            for (String id : request.param("cityIdList").split(",")) {
                JsonObject city = city(data, id.trim());
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("tempDay", at(city, "dayHigh", 1));
                bean.put("tempNight", at(city, "dayLow", 1));
                bean.put("iconCode", at(city, "hourCode", hour()));
                cities.put(id.trim(), bean);
            }
            return cities;
        });
        server.on("v1/weather/rainfall", request -> rainfall(data(), Double.parseDouble(request.param("lat")), Double.parseDouble(request.param("lng"))));
        server.on("v1/weather/coins", request -> coins(server.store.account(request)));
    }

    static JsonObject data() throws Server.ApiError {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(DATA))).getAsJsonObject();
        } catch (IOException e) {
            throw new Server.ApiError(500, "天气数据读取失败");
        }
    }

    /** The city's entry, or the "default" one; the conditions table rides along. */
    static JsonObject city(JsonObject data, String cityId) throws Server.ApiError {
        JsonObject cities = data.getAsJsonObject("cities");
        JsonObject city = cities.has(cityId) ? cities.getAsJsonObject(cityId) : cities.getAsJsonObject("default");
        if (cityId.isEmpty() || city == null) {
            throw new Server.ApiError(404, "城市不存在");
        }
        city = city.deepCopy();
        city.add("conditions", data.get("conditions"));
        return city;
    }

    static int hour() {
        return LocalTime.now().getHour();
    }

    static int at(JsonObject city, String array, int index) {
        return city.getAsJsonArray(array).get(index).getAsInt();
    }

    static String condition(JsonObject city, int code) {
        JsonElement text = city.getAsJsonObject("conditions").get(String.valueOf(code));
        return text == null ? "" : text.getAsString();
    }

    /** The epoch time of the city's "HH:mm" field on the day that lies days after today. */
    static long timeOf(JsonObject city, String field, int days) {
        LocalDateTime time = LocalDate.now().plusDays(days).atTime(LocalTime.parse(city.get(field).getAsString()));
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The AQI level 1..6 of an index value. */
    static int level(int value) {
        int[] tops = {50, 100, 150, 200, 300};
        for (int i = 0; i < tops.length; i++) {
            if (value <= tops[i]) return i + 1;
        }
        return 6;
    }

    static Map<String, Object> realtime(JsonObject city, String cityId) {
        int hour = hour(), code = at(city, "hourCode", hour);
        String temp = String.valueOf(at(city, "hourTemp", hour));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cityId", cityId);
        info.put("temp", temp);
        info.put("realFeel", temp);
        info.put("iconCode", code);
        info.put("condition", condition(city, code));
        info.put("humidity", city.get("humidity").getAsString());
        info.put("windDir", city.get("windDir").getAsString());
        info.put("windLevel", city.get("windLevel").getAsString());
        info.put("uvi", city.get("uvi").getAsInt());
        info.put("vis", city.get("vis").getAsString());
        info.put("pressure", city.get("pressure").getAsString());
        info.put("recordingTime", System.currentTimeMillis());
        info.put("sunrise", timeOf(city, "sunrise", 0));
        info.put("sunset", timeOf(city, "sunset", 0));
        Map<String, Object> aqi = new LinkedHashMap<>();
        int value = at(city, "aqi", 1);
        aqi.put("value", value);
        aqi.put("level", level(value));
        for (Map.Entry<String, JsonElement> pollutant : city.getAsJsonObject("pollutants").entrySet()) {
            aqi.put(pollutant.getKey(), pollutant.getValue().getAsString());
            aqi.put(pollutant.getKey() + "Level", level(pollutant.getValue().getAsInt()));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("weatherInfo", info);
        reply.put("aqiInfo", aqi);
        reply.put("liveIndexInfoList", city.get("live"));
        reply.put("sunrise", info.get("sunrise"));
        reply.put("sunset", info.get("sunset"));
        return reply;
    }

    /** Fifteen days from yesterday on, and the 24 hours from the current hour on. */
    static Map<String, Object> forecast(JsonObject city) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("tempDay", at(city, "dayHigh", i));
            day.put("tempNight", at(city, "dayLow", i));
            day.put("iconCodeDay", at(city, "dayCode", i));
            day.put("iconCodeNight", at(city, "nightCode", i));
            day.put("conditionDay", condition(city, at(city, "dayCode", i)));
            day.put("conditionNight", condition(city, at(city, "nightCode", i)));
            day.put("windDirDay", city.get("windDir").getAsString());
            day.put("windLevelDay", city.get("windLevel").getAsInt());
            day.put("humidity", city.get("humidity").getAsInt());
            day.put("uvi", city.get("uvi").getAsInt());
            day.put("aqiValue", at(city, "aqi", i));
            day.put("aqiLevel", level(at(city, "aqi", i)));
            day.put("sunrise", timeOf(city, "sunrise", i - 1));
            day.put("sunset", timeOf(city, "sunset", i - 1));
            days.add(day);
        }
        List<Map<String, Object>> hours = new ArrayList<>();
        long start = System.currentTimeMillis() / HOUR * HOUR;
        for (int i = 0; i < 24; i++) {
            int hour = (hour() + i) % 24, code = at(city, "hourCode", hour);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("recordingTime", start + i * HOUR);
            item.put("temp", at(city, "hourTemp", hour));
            item.put("iconCode", code);
            item.put("condition", condition(city, code));
            item.put("humidity", city.get("humidity").getAsString());
            item.put("windDir", city.get("windDir").getAsString());
            item.put("windLevel", city.get("windLevel").getAsInt());
            hours.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("fifteenDays", days);
        reply.put("twentyFourHours", hours);
        return reply;
    }

    /** The rain of the city whose coordinates lie within 0.5 degrees of the point; none elsewhere. */
    static Map<String, Object> rainfall(JsonObject data, double lat, double lng) {
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, Object>> percent = new ArrayList<>();
        reply.put("notice", "");
        reply.put("percent", percent);
        for (JsonElement element : data.getAsJsonObject("cities").asMap().values()) {
            JsonObject city = element.getAsJsonObject();
            if (city.has("lat") && Math.abs(city.get("lat").getAsDouble() - lat) < 0.5 && Math.abs(city.get("lng").getAsDouble() - lng) < 0.5) {
                JsonArray rain = city.getAsJsonArray("rain");
                int minutes = 0;
                for (int i = 0; i < rain.size(); i++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("desc", (i * 10) + "分钟");
                    item.put("percent", rain.get(i).getAsFloat() / 100);
                    percent.add(item);
                    minutes += rain.get(i).getAsInt() > 0 ? 10 : 0;
                }
                reply.put("notice", city.get("rainNotice").getAsString());
                reply.put("rain", minutes > 0 ? 1 : 0);
                reply.put("rainLastTime", minutes);
            }
        }
        return reply;
    }

    /** The page's bubbles: the account's fixed-time coins (MineRoutes, which collects them) that the data file's "coins" block names. */
    static Map<String, Object> coins(Store.Account account) throws Server.ApiError {
        JsonObject config = data().getAsJsonObject("coins");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("fixedTime", bubbles(account, config.getAsJsonArray("fixedTime"), false));
        reply.put("videoFixedTime", bubbles(account, config.getAsJsonArray("video"), true));
        return reply;
    }

    static List<Map<String, Object>> bubbles(Store.Account account, JsonArray ids, boolean video) {
        Map<Long, Long> coins = MineRoutes.mine(account).fixedCoins;
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement id : ids) {
            long availableAt = coins.computeIfAbsent(id.getAsLong(), key -> 0L);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id.getAsLong());
            bean.put("number", MineRoutes.FIXED_TIME_COINS);
            bean.put("needVideo", video);
            bean.put("showQuestionMark", false);
            bean.put("availableTime", availableAt);
            if (availableAt > System.currentTimeMillis()) {
                bean.put("millisUntilAvailable", availableAt - System.currentTimeMillis());
            }
            list.add(bean);
        }
        return list;
    }
}
