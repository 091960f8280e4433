// Part of the replacement server (see Server.java): its state, held in memory while it runs.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.UUID;

/** Accounts by device token and by user token, each with its coin balance and coin records. */
public class Store {
    private final Map<String, Account> byDevice = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private long nextUserId = 10001;

    public static class Account {
        public final long userId;
        public final String token = UUID.randomUUID().toString();
        public int status;
        public boolean isTourist = true;
        public int coins;
        public final List<Map<String, Object>> records = new ArrayList<>();

        Account(long userId) {
            this.userId = userId;
        }

        /** The LoginDataBean fields. */
        public Map<String, Object> loginData() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", userId);
            data.put("token", token);
            data.put("status", status);
            data.put("isTourist", isTourist);
            return data;
        }
    }

    /** Finds the device's account, or opens one. */
    public synchronized Account accountForDevice(String deviceToken) {
        return byDevice.computeIfAbsent(deviceToken, key -> {
            Account account = new Account(nextUserId++);
            byToken.put(account.token, account);
            return account;
        });
    }

    /** The account of the request: by its user token, else by its device token (a device not seen yet gets its account). */
    public synchronized Account account(Request request) throws Server.ApiError {
        Account account = byToken.get(request.header("token"));
        if (account == null && !request.header("deviceToken").isEmpty()) {
            account = accountForDevice(request.header("deviceToken"));
        }
        if (account == null) {
            throw new Server.ApiError(401, "账号不存在");
        }
        return account;
    }

    /** Puts the device on the account that it signed in to, so that its account init answers that account. */
    public synchronized void signIn(String deviceToken, Account account) {
        if (!deviceToken.isEmpty()) {
            byDevice.put(deviceToken, account);
        }
    }

    /** Logs the request's account out: its device gets a new tourist account on its next call. */
    public synchronized void logout(Request request) throws Server.ApiError {
        account(request);
        byDevice.remove(request.header("deviceToken"));
    }

    /** Adds coins (negative to spend) with a record of their source. */
    public synchronized void addCoins(Account account, int coins, String source) {
        account.coins += coins;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("source", source);
        record.put("coins", coins);
        record.put("time", System.currentTimeMillis());
        account.records.add(record);
    }

    private final Map<Account, NavigableMap<LocalDate, Integer>> steps = new HashMap<>();

    /** The account's steps by day, newest first: the step sync writes them, the step history reads them. */
    public synchronized NavigableMap<LocalDate, Integer> steps(Account account) {
        return steps.computeIfAbsent(account, key -> new TreeMap<>(Comparator.reverseOrder()));
    }
}
