// Part of the replacement server (see Server.java): the home screen's coin timer, charging sync and new-bee red packet.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class HomeRoutes {
    static final int ROUND_SECONDS = 30, COINS_PER_ROUND = 10, ROUNDS_PER_EGG = 3, EGG_COINS = 100;
    static final int BONUS_PER_MINUTE = 10, DAILY_MAX_BONUSES = 3600, NEW_BEE_COINS = 3000;

    /** Timer rounds since the last egg, and the account's charging state. */
    static class State {
        int rounds;
        boolean charging, newBeeCollected;
        long chargingSince;
        int bonus;
    }

    static void register(Server server) {
        Map<Long, State> states = new HashMap<>();
        server.on("v1/timer/readState", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                return timer(states.computeIfAbsent(account.userId, id -> new State()), null);
            }
        });
        server.on("v1/timer/report", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                State state = states.computeIfAbsent(account.userId, id -> new State());
                if (state.rounds >= ROUNDS_PER_EGG) {
                    throw new Server.ApiError(400, "请先砸金蛋");
                }
                state.rounds++;
                server.store.addCoins(account, COINS_PER_ROUND, "timer");
                return timer(state, result(account));
            }
        });
        server.on("v1/timer/reportEggAward", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                State state = states.computeIfAbsent(account.userId, id -> new State());
                if (state.rounds < ROUNDS_PER_EGG) {
                    throw new Server.ApiError(400, "金蛋还没准备好");
                }
                state.rounds = 0;
                server.store.addCoins(account, EGG_COINS, "egg");
                return timer(state, result(account));
            }
        });
        server.on("v1/charging/sync", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                State state = states.computeIfAbsent(account.userId, id -> new State());
                long now = System.currentTimeMillis();
                if (state.charging) {
                    long minutes = (now - state.chargingSince) / 60000;
                    state.bonus = (int) Math.min(DAILY_MAX_BONUSES, state.bonus + minutes * BONUS_PER_MINUTE);
                    state.chargingSince += minutes * 60000;
                } else {
                    state.chargingSince = now;
                }
                state.charging = "1".equals(request.param("status"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("bonus", state.bonus);
                data.put("status", state.charging ? "1" : "0");
                data.put("needVideo", false);
                data.put("dailyMaxBonuses", String.valueOf(DAILY_MAX_BONUSES));
                data.put("dailyMaxBonusesAchieved", state.bonus >= DAILY_MAX_BONUSES);
                return data;
            }
        });
        server.on("v1/account/checkNewBeeCoin", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                boolean collected = states.computeIfAbsent(account.userId, id -> new State()).newBeeCollected;
                return Map.of("canBeCollected", !collected, "needVideo", false, "collected", collected);
            }
        });
        server.on("v1/account/collectNewBeeCoin", request -> {
            Store.Account account = server.store.account(request);
            synchronized (states) {
                State state = states.computeIfAbsent(account.userId, id -> new State());
                if (state.newBeeCollected) {
                    throw new Server.ApiError(400, "新人红包已领取");
                }
                state.newBeeCollected = true;
                server.store.addCoins(account, NEW_BEE_COINS, "new_bee");
                return result(account);
            }
        });
    }

    /** The ReadStateBean of the timer, with the collection result when coins were just added. */
    private static Map<String, Object> timer(State state, Map<String, Object> result) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("showEgg", state.rounds > 0);
        data.put("openEgg", state.rounds >= ROUNDS_PER_EGG);
        data.put("openEggAfterVideo", true);
        data.put("pos", state.rounds);
        data.put("amount", COINS_PER_ROUND);
        data.put("rounds", state.rounds);
        data.put("duration", ROUND_SECONDS);
        data.put("collectionResult", result);
        return data;
    }

    /** The CoinCollectionResultBean: the new balance and its worth in yuan (10000 coins a yuan). */
    private static Map<String, Object> result(Store.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCoins", account.coins);
        data.put("valuation", BigDecimal.valueOf(account.coins).divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN));
        return data;
    }
}
