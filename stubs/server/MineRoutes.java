// Part of the replacement server (see Server.java): the account screens (profile, balance, body data, step
// history, feedback, logout), the update check and the fixed-time coins.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

class MineRoutes {
    static final int FIXED_TIME_COINS = 30;
    static final long FIXED_TIME_INTERVAL = 10 * 60 * 1000L;
    static final long SMALL_VIDEO_COIN = 1;
    static final int DEFAULT_TARGET_STEPS = 6000;

    /** Per account: body data, feedback, and when each fixed-time coin (by id) is there again. */
    static class Mine {
        final Map<String, Integer> body = new LinkedHashMap<>();
        final List<String> feedback = new ArrayList<>();
        final Map<Long, Long> fixedCoins = new LinkedHashMap<>(Map.of(SMALL_VIDEO_COIN, 0L));
    }

    private static final Map<Store.Account, Mine> MINE = Collections.synchronizedMap(new WeakHashMap<>());

    static Mine mine(Store.Account account) {
        return MINE.computeIfAbsent(account, key -> new Mine());
    }

    static void register(Server server) {
        Store store = server.store;
        server.on("v1/account/getInfo", request -> {
            Store.Account account = store.account(request);
            LoginRoutes.Profile profile = LoginRoutes.profile(account);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("avatar", profile.avatar);
            info.put("nickname", profile.nickname != null ? profile.nickname : "用户" + account.userId);
            info.put("phone", profile.phone);
            info.put("phoneBound", profile.phone != null);
            info.put("wechatBound", profile.wechatId != null);
            return info;
        });
        server.on("v1/account/getBalance", request -> balance(store.account(request)));
        server.on("v1/account/logout", request -> {
            store.logout(request);
            return null;
        });
        server.on("v1/system/feedback", request -> {
            mine(store.account(request)).feedback.add(request.param("content"));
            return null;
        });
        server.on("v1/account/getBodyData", request -> mine(store.account(request)).body);
        server.on("v1/account/updateBodyData", request -> {
            Map<String, Integer> body = mine(store.account(request)).body;
            for (String key : List.of("age", "gender", "height", "weight", "targetSteps")) {
                if (!request.param(key).isEmpty()) {
                    body.put(key, number(request.param(key)));
                }
            }
            return body;
        });
        // The page's days, oldest first (the screen pads the days after the last one).
        server.on("v1/walking/getHistoricSteps", request -> {
            Store.Account account = store.account(request);
            int target = mine(account).body.getOrDefault("targetSteps", DEFAULT_TARGET_STEPS);
            int size = number(request.param("pageSize"));
            List<Map<String, Object>> list = new ArrayList<>();
            store.steps(account).entrySet().stream().skip((long) (number(request.param("pageNum")) - 1) * size).limit(size)
                    .forEach(day -> list.add(Map.of("steps", day.getValue(), "targetSteps", target,
                            "createTime", day.getKey().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())));
            Collections.reverse(list);
            return Map.of("list", list);
        });
        server.on("v1/system/checkUpdate", request -> {
            JsonObject config;
            try {
                config = JsonParser.parseString(Files.readString(Paths.get(SystemRoutes.CONFIG))).getAsJsonObject();
            } catch (IOException e) {
                throw new Server.ApiError(500, "配置读取失败");
            }
            String current = request.param("current");
            String latest = config.get("latestVersion").getAsString();
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("currentVersion", current);
            update.put("latestVersion", latest);
            update.put("hasNew", compareVersions(current, latest) < 0);
            update.put("downloadUrl", config.get("downloadUrl").getAsString());
            return update;
        });
        server.on("v1/account/getSmallVideoFixedCoin", request -> List.of(fixedCoin(store.account(request), SMALL_VIDEO_COIN)));
        server.on("v1/account/getFixedTimeCoins", request -> {
            Store.Account account = store.account(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : mine(account).fixedCoins.keySet()) {
                list.add(fixedCoin(account, id));
            }
            return Map.of("list", list);
        });
        server.on("v1/account/collectCoins/fixedTime", request -> {
            Store.Account account = store.account(request);
            Map<Long, Long> coins = mine(account).fixedCoins;
            Long availableAt = coins.get((long) number(request.param("coinId")));
            if (availableAt == null) {
                throw new Server.ApiError(400, "金币不存在");
            }
            if (availableAt > System.currentTimeMillis()) {
                throw new Server.ApiError(400, "还没到时间哦~");
            }
            coins.put((long) number(request.param("coinId")), System.currentTimeMillis() + FIXED_TIME_INTERVAL);
            return MoneyRoutes.reward(server, request, FIXED_TIME_COINS, "fixedTime");
        });
    }

    /** A FixedTimeCoinBean: no millisUntilAvailable while it can be collected. */
    private static Map<String, Object> fixedCoin(Store.Account account, long id) {
        long left = mine(account).fixedCoins.get(id) - System.currentTimeMillis();
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("id", id);
        coin.put("millisUntilAvailable", left > 0 ? left : null);
        return coin;
    }

    /** The balance; 10000 coins are worth 1 yuan. */
    static Map<String, Object> balance(Store.Account account) {
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("totalCoins", account.coins);
        balance.put("valuation", BigDecimal.valueOf(account.coins).divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN));
        return balance;
    }

    private static int number(String value) throws Server.ApiError {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "参数错误");
        }
    }

    private static int compareVersions(String a, String b) throws Server.ApiError {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
