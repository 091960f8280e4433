// Part of the replacement server (see Server.java): the home screen's coin timer and its golden egg.
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class HomeRoutes {
    /** A round lasts ROUND_SECONDS of video and pays COINS_PER_ROUND; after ROUNDS_PER_EGG rounds the egg opens. */
    static final int ROUND_SECONDS = 30, COINS_PER_ROUND = 10, ROUNDS_PER_EGG = 3, EGG_COINS = 100;

    /** Rounds since the last egg, by account. */
    static final Map<Store.Account, Integer> ROUNDS = new HashMap<>();

    static void register(Server server) {
        server.on("v1/timer/readState", request -> {
            Store.Account account = server.store.account(request);
            synchronized (ROUNDS) {
                return state(ROUNDS.getOrDefault(account, 0), null);
            }
        });
        server.on("v1/timer/report", request -> {
            Store.Account account = server.store.account(request);
            synchronized (ROUNDS) {
                int rounds = ROUNDS.getOrDefault(account, 0);
                if (rounds >= ROUNDS_PER_EGG) throw new Server.ApiError(1001, "请先砸金蛋");
                ROUNDS.put(account, ++rounds);
                return state(rounds, WalkRoutes.pay(server, account, COINS_PER_ROUND, "timer"));
            }
        });
        server.on("v1/timer/reportEggAward", request -> {
            Store.Account account = server.store.account(request);
            synchronized (ROUNDS) {
                if (ROUNDS.getOrDefault(account, 0) < ROUNDS_PER_EGG) throw new Server.ApiError(1002, "金蛋还没准备好");
                ROUNDS.put(account, 0);
                return state(0, MoneyRoutes.reward(server, request, EGG_COINS, "egg"));
            }
        });
    }

    /** The ReadStateBean fields, with the coin result when coins were just paid. */
    static Map<String, Object> state(int rounds, Map<String, Object> result) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("showEgg", rounds > 0);
        data.put("openEgg", rounds >= ROUNDS_PER_EGG);
        data.put("openEggAfterVideo", true);
        data.put("pos", rounds);
        data.put("amount", COINS_PER_ROUND);
        data.put("rounds", rounds);
        data.put("duration", ROUND_SECONDS);
        data.put("collectionResult", result);
        return data;
    }
}
