// Part of the replacement server (see Server.java): scratch cards. The card types, their coins and cool-downs
// are read on each call from cards.json (setting server.cards names another file).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

class CardRoutes {
    static final String CARDS = System.getProperty("server.cards", "stubs/server/cards.json");
    /** When each account last drew each card type, by user id and type. */
    private final Map<Long, Map<String, Long>> drawn = new HashMap<>();
    /** Cards drawn and not yet collected, by token: {user id, coins}. */
    private final Map<String, long[]> open = new HashMap<>();
    /** Collected wins, newest first. */
    private final List<Map<String, Object>> winners = new ArrayList<>();

    static void register(Server s) {
        CardRoutes routes = new CardRoutes();
        s.on("v1/guagua/cards", r -> routes.cards(s.store.account(r)));
        s.on("v1/guagua/instance", r -> routes.draw(s.store.account(r), r.param("type")));
        s.on("v1/guagua/win", r -> routes.win(s, s.store.account(r), r.param("cardToken")));
        s.on("v1/guagua/winners", r -> routes.winners());
    }

    synchronized List<Map<String, Object>> winners() {
        return new ArrayList<>(winners.subList(0, Math.min(20, winners.size())));
    }

    private static JsonObject config() throws Server.ApiError {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(CARDS))).getAsJsonObject();
        } catch (IOException e) {
            throw new Server.ApiError(500, "刮刮卡配置读取失败");
        }
    }

    /** Seconds left of the type's cool-down for the account, 0 when it may be drawn. */
    private long remaining(Store.Account a, JsonObject card) {
        Long at = drawn.getOrDefault(a.userId, Map.of()).get(card.get("type").getAsString());
        long left = at == null ? 0 : (at + card.get("cooldown").getAsLong() * 1000 - System.currentTimeMillis() + 999) / 1000;
        return Math.max(0, left);
    }

    synchronized Map<String, Object> cards(Store.Account a) throws Server.ApiError {
        JsonObject config = config();
        long countdown = 0;
        List<Map<String, Object>> cards = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            countdown = Math.max(countdown, remaining(a, card));
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String key : new String[]{"type", "state", "reward", "image"}) {
                bean.put(key, card.has(key) ? card.get(key).getAsString() : null);
            }
            cards.add(bean);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("cards", cards);
        list.put("totalCoins", a.coins);
        list.put("valuation", MoneyRoutes.valuation(a.coins));
        list.put("countdown", countdown);
        list.put("locked", countdown > 0);
        list.put("showAd", config.get("showAd").getAsBoolean());
        return list;
    }

    /** Draws a card of the type: 1 to 6 coin icons, each worth the type's unitCoins; starts the type's cool-down. */
    synchronized Map<String, Object> draw(Store.Account a, String type) throws Server.ApiError {
        JsonArray cards = config().getAsJsonArray("cards");
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("type").getAsString().equals(type)) {
                continue;
            }
            if (remaining(a, card) > 0) {
                throw new Server.ApiError(1401, "刮刮卡冷却中，请稍后再来");
            }
            drawn.computeIfAbsent(a.userId, k -> new HashMap<>()).put(type, System.currentTimeMillis());
            int icons = ThreadLocalRandom.current().nextInt(1, 7);
            int coins = icons * card.get("unitCoins").getAsInt();
            String token = UUID.randomUUID().toString();
            open.put(token, new long[]{a.userId, coins});
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("iconCount", icons);
            data.put("upperText", card.get("reward").getAsString());
            data.put("lowerCoin", String.valueOf(coins));
            return data;
        }
        throw new Server.ApiError(400, "没有这种刮刮卡");
    }

    /** Credits a drawn card's coins once, and lists the win. */
    synchronized Map<String, Object> win(Server s, Store.Account a, String token) throws Server.ApiError {
        long[] card = open.get(token);
        if (card == null || card[0] != a.userId) {
            throw new Server.ApiError(1402, "刮刮卡不存在或已领取");
        }
        open.remove(token);
        s.store.addCoins(a, (int) card[1], "guagua");
        String id = String.valueOf(a.userId);
        winners.add(0, new LinkedHashMap<>(Map.of("userName", "用户" + id.substring(Math.max(0, id.length() - 4)), "coins", card[1])));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("totalCoins", a.coins);
        result.put("valuation", MoneyRoutes.valuation(a.coins));
        return result;
    }
}
