// Part of the replacement server (see Server.java): weather (w-api), computed from the data file
// stubs/server/weather.json (read on each call), and the weather page's fixed-time coin bubbles (tk-api).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WeatherRoutes {
    /** The weather data file; setting server.weather names another. */
    static final String DATA = System.getProperty("server.weather", "stubs/server/weather.json");
    private static final long HOUR = 3600_000L;
    /** Each account's coin bubbles: id to {number, needVideo, availableAt}. */
    private static final Map<Long, Map<Long, Map<String, Object>>> COINS = new HashMap<>();
    private static long nextCoinId = 1;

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
        server.on("v1/account/collectCoins/fixedTime", request -> collect(server.store, server.store.account(request), request.param("coinId")));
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

    /** The account's bubbles: the fixedTime amounts of the data file, and one video bubble. */
    static synchronized Map<Long, Map<String, Object>> bubbles(Store.Account account) throws Server.ApiError {
        Map<Long, Map<String, Object>> coins = COINS.get(account.userId);
        if (coins == null) {
            coins = new LinkedHashMap<>();
            JsonObject config = data().getAsJsonObject("coins");
            for (JsonElement number : config.getAsJsonArray("fixedTime")) {
                addBubble(coins, number.getAsInt(), false);
            }
            addBubble(coins, config.get("video").getAsInt(), true);
            COINS.put(account.userId, coins);
        }
        return coins;
    }

    static void addBubble(Map<Long, Map<String, Object>> coins, int number, boolean video) {
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("number", number);
        coin.put("needVideo", video);
        coin.put("availableAt", 0L);
        coins.put(nextCoinId++, coin);
    }

    static synchronized Map<String, Object> coins(Store.Account account) throws Server.ApiError {
        List<Map<String, Object>> fixed = new ArrayList<>(), video = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, Map<String, Object>> entry : bubbles(account).entrySet()) {
            Map<String, Object> coin = entry.getValue();
            long availableAt = (long) coin.get("availableAt");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", entry.getKey());
            bean.put("number", coin.get("number"));
            bean.put("needVideo", coin.get("needVideo"));
            bean.put("showQuestionMark", false);
            bean.put("availableTime", availableAt);
            if (availableAt > now) {
                bean.put("millisUntilAvailable", availableAt - now);
            }
            ((boolean) coin.get("needVideo") ? video : fixed).add(bean);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("fixedTime", fixed);
        reply.put("videoFixedTime", video);
        return reply;
    }

    /** Credits a bubble that is due, once: it comes back after the interval. */
    static synchronized Map<String, Object> collect(Store store, Store.Account account, String coinId) throws Server.ApiError {
        Map<String, Object> coin = bubbles(account).get(coinId.matches("\\d+") ? Long.parseLong(coinId) : -1L);
        if (coin == null) {
            throw new Server.ApiError(400, "金币不存在");
        }
        if ((long) coin.get("availableAt") > System.currentTimeMillis()) {
            throw new Server.ApiError(400, "还没到时间哦~");
        }
        JsonObject config = data().getAsJsonObject("coins");
        coin.put("availableAt", System.currentTimeMillis() + config.get("intervalMinutes").getAsLong() * 60_000);
        int number = (int) coin.get("number");
        store.addCoins(account, number, "weather_bubble");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("totalCoins", account.coins);
        reply.put("valuation", BigDecimal.valueOf(account.coins).divide(config.get("coinsPerYuan").getAsBigDecimal(), 2, RoundingMode.DOWN));
        return reply;
    }
}
