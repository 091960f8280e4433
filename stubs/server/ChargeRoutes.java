// Part of the replacement server (see Server.java): charging time, charging bonus and its exchange, charging bubbles.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ChargeRoutes {
    /** Charging earns one bonus each 500 ms, as the charging screen counts; 100 bonuses are worth 6 coins. */
    static final int MILLIS_PER_BONUS = 500, MIN_BONUSES = 100, VIDEO_THRESHOLD_BONUSES = 1000,
            DAILY_MAX_BONUSES = 6000, DAILY_MAX_REDEEMED_BONUSES = 3000;
    /** A day holds bubbles 1 to 24; bubble i pays 10 to 40 coins after 5 * (i - 1) charging minutes, every 4th after a video. */
    static final int BUBBLES_PER_DAY = 24, BUBBLES_SHOWN = 4;

    static int coins(int bubble) {
        return 10 + 10 * ((bubble - 1) % 4);
    }

    static long waitMillis(int bubble) {
        return (bubble - 1) * 5 * 60000L;
    }

    /** One account's charging day. */
    static class Day {
        LocalDate date = LocalDate.now();
        Long chargingSince;
        long chargedMillis;
        int bonus, earned, redeemed;
        final Set<Integer> bubblesCollected = new HashSet<>();

        long charged() {
            return chargedMillis + (chargingSince == null ? 0 : Math.max(0, System.currentTimeMillis() - chargingSince));
        }
    }

    static final Map<Store.Account, Day> DAYS = new HashMap<>();

    static synchronized Day day(Store.Account account) {
        Day day = DAYS.get(account);
        if (day == null || !day.date.equals(LocalDate.now())) {
            DAYS.put(account, day = new Day());
        }
        return day;
    }

    /** The SyncChargeBean fields. */
    static Map<String, Object> state(Day day, String status) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("bonus", day.bonus);
        bean.put("minBonuses", MIN_BONUSES);
        bean.put("needVideo", day.bonus >= VIDEO_THRESHOLD_BONUSES);
        bean.put("videoThresholdBonuses", VIDEO_THRESHOLD_BONUSES);
        bean.put("dailyMaxBonuses", String.valueOf(DAILY_MAX_BONUSES));
        bean.put("dailyMaxBonusesAchieved", day.earned >= DAILY_MAX_BONUSES);
        bean.put("dailyMaxRedeemedBonuses", DAILY_MAX_REDEEMED_BONUSES);
        bean.put("dailyMaxRedeemedBonusesAchieved", day.redeemed >= DAILY_MAX_REDEEMED_BONUSES);
        return bean;
    }

    /** Credits the charging stretch up to time; charging goes on from then when status is "1". */
    static void sync(Day day, long time, String status) {
        if (day.chargingSince != null) {
            long millis = Math.max(0, time - day.chargingSince);
            day.chargedMillis += millis;
            int earned = (int) Math.min(millis / MILLIS_PER_BONUS, DAILY_MAX_BONUSES - day.earned);
            day.earned += earned;
            day.bonus += earned;
        }
        day.chargingSince = "1".equals(status) ? time : null;
    }

    /** The account's day with the charging stretch credited up to now, as an exchange reads it. */
    static Day credited(Store.Account account) {
        Day day = day(account);
        if (day.chargingSince != null) sync(day, System.currentTimeMillis(), "1");
        return day;
    }

    static void register(Server server) {
        server.on("v1/charging/sync", request -> {
            Day day = day(server.store.account(request));
            long time;
            try {
                time = Long.parseLong(request.param("time"));
            } catch (NumberFormatException e) {
                throw new Server.ApiError(400, "参数错误");
            }
            String status = request.param("status");
            sync(day, time, status);
            return state(day, status);
        });
        server.on("v1/charging/exchangeInfo", request -> {
            Day day = credited(server.store.account(request));
            return state(day, day.chargingSince == null ? "0" : "1");
        });
        server.on("v1/charging/exchange", request -> {
            Store.Account account = server.store.account(request);
            Day day = credited(account);
            int asked = WalkRoutes.intParam(request, "bonuses");
            if (asked < MIN_BONUSES || day.bonus < MIN_BONUSES) throw new Server.ApiError(1001, "需要满" + MIN_BONUSES + "积分才可以兑换哦~");
            if (day.redeemed >= DAILY_MAX_REDEEMED_BONUSES) throw new Server.ApiError(1002, "今日兑换积分已达限额，明天再来吧~");
            int spent = Math.min(Math.min(asked, day.bonus), DAILY_MAX_REDEEMED_BONUSES - day.redeemed) / 100 * 100;
            day.bonus -= spent;
            day.redeemed += spent;
            Map<String, Object> result = WalkRoutes.pay(server, account, spent / 100 * 6, "chargeBonus");
            result.put("bonuses", spent);
            return result;
        });
        server.on("v1/charging/bubbles", request -> {
            Day day = day(server.store.account(request));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int bubble = 1; bubble <= BUBBLES_PER_DAY && list.size() < BUBBLES_SHOWN; bubble++) {
                if (day.bubblesCollected.contains(bubble)) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", String.valueOf(bubble));
                bean.put("number", coins(bubble));
                bean.put("millisUntilAvailable", Math.max(0, waitMillis(bubble) - day.charged()));
                bean.put("needVideo", bubble % 4 == 0);
                list.add(bean);
            }
            return list;
        });
        server.on("v1/charging/collectBubble", request -> {
            Store.Account account = server.store.account(request);
            Day day = day(account);
            int id = WalkRoutes.intParam(request, "coinId");
            if (id < 1 || id > BUBBLES_PER_DAY) throw new Server.ApiError(404, "没有这个气泡");
            if (day.charged() < waitMillis(id)) throw new Server.ApiError(1001, "还没到时间哦~");
            if (!day.bubblesCollected.add(id)) throw new Server.ApiError(1002, "已经领取过了");
            return WalkRoutes.pay(server, account, coins(id), "chargeBubble");
        });
    }
}
