// Part of the replacement server (see Server.java): steps, walking coins, the new-bee coin, achievements and sports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class WalkRoutes {
    /** Fixed-step bubbles {thresholdSteps, coins}; a bubble is claimed by its coins number. */
    static final int[][] FIXED_STEPS = {{1000, 30}, {3000, 50}, {6000, 80}};
    /** Ladder stages {lowerBound steps, coins}, paid in order. */
    static final int[][] LADDER = {{2000, 20}, {5000, 40}, {10000, 80}};
    static final int NEW_BEE_COINS = 888;

    /** One account's walking day: the steps and what has been paid today. */
    static class Day {
        LocalDate date = LocalDate.now();
        int steps;
        int ladderPaid;
        final Set<Integer> fixedStepsPaid = new HashSet<>();
        final Map<Long, Long> sportsStarted = new HashMap<>();
        final Set<Long> sportsCollected = new HashSet<>();
    }

    static final Map<Store.Account, Day> DAYS = new HashMap<>();
    static final Set<Store.Account> NEW_BEE_PAID = new HashSet<>();

    static synchronized Day day(Store.Account account) {
        Day day = DAYS.get(account);
        if (day == null || !day.date.equals(LocalDate.now())) {
            DAYS.put(account, day = new Day());
        }
        return day;
    }

    /** The balance after a payment, as the coin result beans read it. */
    static Map<String, Object> pay(Server server, Store.Account account, int coins, String source) {
        server.store.addCoins(account, coins, source);
        return MineRoutes.balance(account);
    }

    static int intParam(Request request, String name) throws Server.ApiError {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "参数错误");
        }
    }

    static void register(Server server) {
        server.on("v1/walking/steps/sync", request -> {
            Store.Account account = server.store.account(request);
            Day day = day(account);
            day.steps = Math.max(day.steps, intParam(request, "steps"));
            server.store.steps(account).put(day.date, day.steps);
            List<Map<String, Object>> bubbles = new ArrayList<>();
            for (int[] bubble : FIXED_STEPS) {
                if (day.steps < bubble[0] || day.fixedStepsPaid.contains(bubble[1])) continue;
                Map<String, Object> coin = new LinkedHashMap<>(MineRoutes.balance(account));
                coin.put("number", bubble[1]);
                coin.put("thresholdSteps", bubble[0]);
                coin.put("needVideo", true);
                bubbles.add(coin);
            }
            return Map.of("steps", day.steps, "fixedSteps", bubbles);
        });
        server.on("v1/walking/collectCoins/fixedSteps", request -> {
            Store.Account account = server.store.account(request);
            Day day = day(account);
            int number = intParam(request, "number");
            for (int[] bubble : FIXED_STEPS) {
                if (bubble[1] != number) continue;
                if (day.steps < bubble[0]) throw new Server.ApiError(1001, "步数还不够哦~");
                if (!day.fixedStepsPaid.add(number)) throw new Server.ApiError(1002, "已经领取过了");
                return pay(server, account, number, "fixedSteps");
            }
            throw new Server.ApiError(404, "没有这个气泡");
        });
        server.on("v1/walking/collectCoins/ladderSteps", request -> {
            Store.Account account = server.store.account(request);
            Day day = day(account);
            if (day.ladderPaid >= LADDER.length) throw new Server.ApiError(1002, "今日阶梯奖励已领完");
            int[] stage = LADDER[day.ladderPaid];
            if (day.steps < stage[0]) throw new Server.ApiError(1001, "走满" + stage[0] + "步才可以领取哦~");
            day.ladderPaid++;
            return pay(server, account, stage[1], "ladderSteps");
        });
        server.on("v1/achievement/getStatus", request -> {
            Day day = day(server.store.account(request));
            boolean uncollected = day.ladderPaid < LADDER.length && day.steps >= LADDER[day.ladderPaid][0];
            for (int[] bubble : FIXED_STEPS) {
                uncollected |= day.steps >= bubble[0] && !day.fixedStepsPaid.contains(bubble[1]);
            }
            return Map.of("hasIncomplete", day.steps < LADDER[LADDER.length - 1][0], "hasUncollected", uncollected);
        });
        server.on("v1/account/checkNewBeeCoin", request -> {
            boolean collected = NEW_BEE_PAID.contains(server.store.account(request));
            return Map.of("canBeCollected", !collected, "needVideo", false, "collected", collected);
        });
        server.on("v1/account/collectNewBeeCoin", request -> {
            Store.Account account = server.store.account(request);
            if (!NEW_BEE_PAID.add(account)) throw new Server.ApiError(1002, "新人红包已领取");
            return pay(server, account, NEW_BEE_COINS, "newBee");
        });
        server.on("v1/sports/refresh", request -> sports(day(server.store.account(request))));
        server.on("v1/sports/start", request -> {
            Day day = day(server.store.account(request));
            long id = intParam(request, "sportId");
            sport(id);
            if (day.sportsStarted.putIfAbsent(id, System.currentTimeMillis()) != null) {
                throw new Server.ApiError(1002, "今天已经做过这项运动了");
            }
            return sports(day);
        });
        server.on("v1/sports/collectCoins", request -> {
            Store.Account account = server.store.account(request);
            Day day = day(account);
            long id = intParam(request, "coinId");
            JsonObject sport = sport(id);
            Long left = left(day, sport);
            if (left == null) throw new Server.ApiError(1001, "还没有开始这项运动");
            if (left > 0) throw new Server.ApiError(1001, "运动还没完成哦~");
            if (!day.sportsCollected.add(id)) throw new Server.ApiError(1002, "已经领取过了");
            return pay(server, account, sport.get("number").getAsInt(), "sports");
        });
    }

    /** The sports on offer, read on each call from stubs/server/sports.json (setting server.sports names another). */
    static JsonArray sportsOnOffer() throws Server.ApiError {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("server.sports", "stubs/server/sports.json")))).getAsJsonArray();
        } catch (IOException e) {
            throw new Server.ApiError(500, "运动配置读取失败");
        }
    }

    static JsonObject sport(long id) throws Server.ApiError {
        for (JsonElement sport : sportsOnOffer()) {
            if (sport.getAsJsonObject().get("id").getAsLong() == id) return sport.getAsJsonObject();
        }
        throw new Server.ApiError(404, "没有这项运动");
    }

    /** Millis until the started sport's coin can be collected, or null when not started. */
    static Long left(Day day, JsonObject sport) {
        Long started = day.sportsStarted.get(sport.get("id").getAsLong());
        return started == null ? null : Math.max(0, started + sport.get("minutes").getAsLong() * 60000 - System.currentTimeMillis());
    }

    static Map<String, Object> sports(Day day) throws Server.ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : sportsOnOffer()) {
            JsonObject sport = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : sport.keySet()) item.put(key, sport.get(key));
            item.put("millisUntilAvailable", left(day, sport));
            item.put("collected", day.sportsCollected.contains(sport.get("id").getAsLong()));
            list.add(item);
        }
        return Map.of("sports", list);
    }
}
