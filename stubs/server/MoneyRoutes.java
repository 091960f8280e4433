// Part of the replacement server (see Server.java): daily tasks, sign-in, check-in, coin claims and withdrawals.
package server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoneyRoutes {
    static final int RATE = 10000, VIDEOS_PER_DAY = 3, WITHDRAW_COINS = 500, REMINDER = 10, RED_PACK = 11;
    static final int[] SIGN_COINS = {10, 20, 30, 50, 80, 100, 200};
    /** Check-in reward days: {days, amount in hundredths}. */
    static final int[][] BRISK_DAYS = {{2, 30}, {7, 100}, {15, 300}, {30, 1000}};
    /** Tasks: {source, coins, daily repeats}, with title and introduction in TEXTS. */
    static final int[][] TASKS = {{2, 100, 10}, {3, 50, 3}, {4, 50, 3}, {5, 50, 1}, {6, 200, 1}, {7, 300, 1}, {8, 100, 1},
            {12, 100, 1}, {22, 100, 1}, {28, 50, 3}, {29, 50, 3}, {REMINDER, 100, 1}, {RED_PACK, 100, 1}};
    static final String[][] TEXTS = {{"看视频赚金币", "每5分钟可看一次"}, {"刷短视频", "看满一段短视频"}, {"看小视频", "看满一段小视频"},
            {"刮刮卡", "刮一张卡"}, {"分享给好友", "邀请好友一起赚"}, {"立即提现", "打卡满天数即可提现"}, {"查看勋章", "看看你的成就"},
            {"寻宝", "完成一次寻宝"}, {"开启消息通知", "不错过每一笔金币"}, {"查看空气质量", "每30分钟可领一次"},
            {"查看天气", "每30分钟可领一次"}, {"开启签到提醒", "每天提醒你签到"}, {"拆红包", "拆开今日红包"}};

    /** One account's money state; quests holds {completions, claims} per source for the day. */
    static class State {
        LocalDate day = LocalDate.now();
        final Map<Integer, int[]> quests = new HashMap<>();
        int signDays, activeDays, watched;
        LocalDate lastSign, lastActive;
        boolean multiplied, prerogative, rated;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private static final Map<Long, State> STATES = new HashMap<>();
    /** Coins given by a claim, by coin id: {user id, coins, multiplied 0/1}. */
    private static final Map<Long, long[]> COINS = new HashMap<>();
    private static long nextCoinId = 1;

    static void register(Server s) {
        s.on("v1/quests/getAll", r -> {
            State st = state(s, r);
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (int i = 0; i < TASKS.length; i++) {
                int[] t = TASKS[i], q = quest(st, t[0]);
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("title", TEXTS[i][0]);
                task.put("introduction", TEXTS[i][1]);
                task.put("source", t[0]);
                task.put("coins", t[1]);
                task.put("dailyRepeats", t[2]);
                task.put("completionTimes", q[0]);
                task.put("status", q[1] >= t[2] ? 2 : q[0] > q[1] ? 1 : 0);
                tasks.add(task);
            }
            return tasks;
        });
        s.on("v1/quests/completeQuest", r -> complete(s, r, Integer.parseInt(r.param("source"))));
        s.on("v1/quests/completeSharing", r -> complete(s, r, 6));
        s.on("v1/quests/completeTreasureHunting", r -> complete(s, r, 12));
        s.on("v1/quests/completeNotification", r -> complete(s, r, 22));
        s.on("v1/quests/completeOpeningReminder", r -> complete(s, r, REMINDER));
        s.on("v1/quests/completeRedPack", r -> complete(s, r, RED_PACK));
        s.on("v1/quests/completeWatching", r -> completeAndCollect(s, r, 2));
        s.on("v1/quests/completeDailyAqi", r -> completeAndCollect(s, r, 28));
        s.on("v1/quests/completeDailyWeather", r -> completeAndCollect(s, r, 29));
        s.on("v1/quests/collectQuestCoin", r -> collect(s, r, Integer.parseInt(r.param("source"))));
        s.on("v1/quests/getSignInfo", r -> signInfo(s, r));
        s.on("v1/quests/signIn", r -> {
            State st = state(s, r);
            if (LocalDate.now().equals(st.lastSign)) throw new Server.ApiError(1201, "今日已签到");
            st.signDays = LocalDate.now().minusDays(1).equals(st.lastSign) ? st.signDays % 7 + 1 : 1;
            st.lastSign = LocalDate.now();
            Map<String, Object> signed = reward(s, r, SIGN_COINS[st.signDays - 1], "signIn");
            COINS.remove(signed.remove("coinId")); // a sign-in doubles by collectMultipleSignCoin
            return signed;
        });
        s.on("v1/quests/collectMultipleSignCoin", r -> {
            State st = state(s, r);
            if (!LocalDate.now().equals(st.lastSign)) throw new Server.ApiError(1202, "今日未签到");
            if (st.multiplied) throw new Server.ApiError(1203, "翻倍奖励已领取");
            st.multiplied = true;
            return reward(s, r, SIGN_COINS[st.signDays - 1], "signIn-multiple");
        });
        s.on("v1/quests/collectPrerogativeCoin", r -> {
            State st = state(s, r);
            if (st.prerogative || !r.param("coinId").equals(prerogativeId(st))) throw new Server.ApiError(1204, "特权金币已领取");
            st.prerogative = true;
            return reward(s, r, 100, "prerogative");
        });
        s.on("v1/walking/getShareData", r -> {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("apkUrl", "https://app.example/download");
            share.put("walkingDays", state(s, r).activeDays);
            return share;
        });
        s.on("v1/account/exBalance", r -> {
            Store.Account a = s.store.account(r);
            State st = state(s, r);
            if (a.coins <= 0) throw new Server.ApiError(1301, "金币不足");
            st.balance = st.balance.add(valuation(a.coins));
            s.store.addCoins(a, -a.coins, "exBalance");
            Map<String, Object> ex = new LinkedHashMap<>();
            ex.put("balance", st.balance);
            ex.put("totalCoins", a.coins);
            return ex;
        });
        s.on("v1/gold/collectMultipleCoin", r -> {
            long[] coin = COINS.get(Long.parseLong(r.param("coinId")));
            if (coin == null || coin[0] != s.store.account(r).userId || coin[2] == 1) throw new Server.ApiError(1401, "金币已翻倍");
            coin[2] = 1;
            return reward(s, r, (int) coin[1], "multiple");
        });
        s.on("v1/gold/collectRateCoin", r -> {
            State st = state(s, r);
            if (st.rated) throw new Server.ApiError(1402, "好评奖励已领取");
            st.rated = true;
            return reward(s, r, goodRateCoins(), "rate");
        });
        s.on("v1/gold/imWithdrawRecords", r -> {
            List<Map<String, Object>> all = state(s, r).withdrawals;
            int size = Integer.parseInt(r.param("pageSize")), from = Math.min(all.size(), (Integer.parseInt(r.param("pageNum")) - 1) * size);
            return Map.of("records", all.subList(from, Math.min(all.size(), from + size)));
        });
        s.on("v1/checkIn/getInfo", r -> checkInData(s, r));
        s.on("v1/checkIn/reportVideo", r -> {
            State st = state(s, r);
            if (LocalDate.now().equals(st.lastActive) || st.watched >= VIDEOS_PER_DAY) throw new Server.ApiError(1501, "今日已打卡");
            if (++st.watched == VIDEOS_PER_DAY) activate(st);
            return checkInData(s, r);
        });
        s.on("v1/checkIn/withdraw", r -> {
            State st = state(s, r);
            Map<String, Object> data = checkInData(s, r);
            if (!(Boolean) data.get("withdrawDay") || !(Boolean) data.get("canWithdraw") || (Boolean) data.get("todayActive")) {
                throw new Server.ApiError(1502, "暂不能提现");
            }
            activate(st);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("amount", data.get("withdrawAmount"));
            record.put("time", System.currentTimeMillis());
            st.withdrawals.add(0, record);
            int[] q = quest(st, 7);
            q[0]++;
            return Map.of("showRateDialog", !st.rated);
        });
    }

    static synchronized State state(Server s, Request r) throws Server.ApiError {
        State st = STATES.computeIfAbsent(s.store.account(r).userId, id -> new State());
        if (!LocalDate.now().equals(st.day)) {
            st.day = LocalDate.now();
            st.quests.clear();
            st.watched = 0;
            st.multiplied = st.prerogative = false;
        }
        return st;
    }

    static int[] quest(State st, int source) {
        return st.quests.computeIfAbsent(source, k -> new int[2]);
    }

    static int repeats(int source) throws Server.ApiError {
        for (int[] t : TASKS) if (t[0] == source) return t[2];
        throw new Server.ApiError(1100, "任务不存在");
    }

    static int coins(int source) {
        for (int[] t : TASKS) if (t[0] == source) return t[1];
        return 0;
    }

    static Object complete(Server s, Request r, int source) throws Server.ApiError {
        int[] q = quest(state(s, r), source);
        if (q[0] >= repeats(source)) throw new Server.ApiError(1101, "今日任务已完成");
        q[0]++;
        return null;
    }

    static Object completeAndCollect(Server s, Request r, int source) throws Server.ApiError {
        complete(s, r, source);
        return collect(s, r, source);
    }

    static Object collect(Server s, Request r, int source) throws Server.ApiError {
        int[] q = quest(state(s, r), source);
        if (q[1] >= repeats(source)) throw new Server.ApiError(1102, "奖励已领取");
        if (q[0] <= q[1]) throw new Server.ApiError(1103, "任务未完成");
        q[1]++;
        return reward(s, r, coins(source), "quest-" + source);
    }

    /** Adds the coins to the account and answers a CoinCollectionResultBean. */
    static synchronized Map<String, Object> reward(Server s, Request r, int coins, String source) throws Server.ApiError {
        Store.Account a = s.store.account(r);
        s.store.addCoins(a, coins, source);
        long id = nextCoinId++;
        COINS.put(id, new long[]{a.userId, coins, 0});
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("coinId", id);
        result.put("totalCoins", a.coins);
        result.put("valuation", valuation(a.coins));
        return result;
    }

    static BigDecimal valuation(int coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(RATE), 4, RoundingMode.DOWN);
    }

    static int goodRateCoins() throws Server.ApiError {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(SystemRoutes.CONFIG))).getAsJsonObject().get("coinsForGoodRate").getAsInt();
        } catch (IOException e) {
            throw new Server.ApiError(500, "配置读取失败");
        }
    }

    static String prerogativeId(State st) {
        return "pc-" + st.day;
    }

    static Map<String, Object> signInfo(Server s, Request r) throws Server.ApiError {
        State st = state(s, r);
        boolean signedToday = LocalDate.now().equals(st.lastSign);
        int shown = signedToday || LocalDate.now().minusDays(1).equals(st.lastSign) ? st.signDays : 0;
        if (!signedToday && shown == 7) shown = 0;
        int today = signedToday ? shown : shown + 1;
        List<Map<String, Object>> signs = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("times", i);
            sign.put("coins", SIGN_COINS[i - 1]);
            sign.put("signed", i <= shown);
            sign.put("today", i == today);
            sign.put("multipleCollected", i == today && st.multiplied);
            signs.add(sign);
        }
        Store.Account a = s.store.account(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("canSignIn", !signedToday);
        info.put("continuousSignNumber", shown);
        info.put("all7Signs", signs);
        info.put("totalCoins", a.coins);
        info.put("valuation", valuation(a.coins));
        if (signedToday && !st.prerogative) info.put("prerogativeCoin", Map.of("id", prerogativeId(st), "needVideo", true, "number", 100));
        return info;
    }

    static void activate(State st) {
        st.activeDays++;
        st.lastActive = LocalDate.now();
    }

    /** The CheckInDataBean: the day to check in is the next one, or today's if it is done. */
    static Map<String, Object> checkInData(Server s, Request r) throws Server.ApiError {
        State st = state(s, r);
        boolean todayActive = LocalDate.now().equals(st.lastActive);
        int day = todayActive ? st.activeDays : st.activeDays + 1;
        Integer amount = null;
        List<Map<String, Object>> brisk = new ArrayList<>();
        for (int[] b : BRISK_DAYS) {
            brisk.add(Map.of("days", b[0], "amount", b[1]));
            if (b[0] == day) amount = b[1];
        }
        long since = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int earned = 0;
        for (Map<String, Object> rec : s.store.account(r).records) {
            int coins = (Integer) rec.get("coins");
            if (coins > 0 && (Long) rec.get("time") >= since) earned += coins;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activeDays", st.activeDays);
        data.put("todayActive", todayActive);
        data.put("briskDailyList", brisk);
        data.put("watchedVideoCount", st.watched);
        data.put("activeVideoCount", VIDEOS_PER_DAY);
        data.put("withdrawDay", amount != null);
        data.put("canWithdraw", earned >= WITHDRAW_COINS);
        data.put("withdrawAmount", amount == null ? null : BigDecimal.valueOf(amount, 2).stripTrailingZeros().toPlainString());
        data.put("withdrawCoins", WITHDRAW_COINS);
        data.put("earnedWithdrawCoins", earned);
        return data;
    }
}
