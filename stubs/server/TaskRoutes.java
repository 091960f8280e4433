// Part of the replacement server (see Server.java): the task wall (its pages, reports and finished tasks, by account)
// and the offer walls' lists, read from offers.json (setting server.offers names another file).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TaskRoutes {
    static final String OFFERS = System.getProperty("server.offers", "stubs/server/offers.json");
    static final String[] TITLES = {"看看赚", "愉悦赚", "微信聚合任务", "聚合任务"};
    /** Reading tasks of each page: articles to read, seconds on each, reward. */
    static final int TASKS = 3, PAGES = 3, STAY = 10;
    private final Map<Long, Set<String>> finished = new HashMap<>();
    private final Map<Long, List<Map<String, String>>> reports = new HashMap<>();

    static void register(Server s) {
        TaskRoutes routes = new TaskRoutes();
        s.on("task/page", r -> page(r.param("pageType")));
        s.on("task/article", r -> article(r.param("task"), r.param("n")));
        s.on("task/finish", r -> routes.finish(s.store.account(r), r.param("taskId")));
        s.on("task/report", r -> routes.report(s.store.account(r), r));
        s.on("adwall/api/quickEarnList", r -> offers(r.param("page"), r.param("pagesize")));
        s.on("api/fast_earn", r -> offers(r.param("page"), r.param("size")));
    }

    static Server.Page page(String pageType) throws Server.ApiError {
        int type = number(pageType, 1, TITLES.length);
        StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'><title>" + TITLES[type - 1] + "</title>"
                + "<script>function refreshPage(){}\nfunction start(id,t){var url=location.origin+'/task/article?n=1&task='+id;"
                + "mdtec.openOutsideTask(url,id," + PAGES + ",1," + STAY + ",'100金币',0,t);location.href=url;}</script></head><body><h2>"
                + TITLES[type - 1] + "</h2>");
        for (int i = 1; i <= TASKS; i++) {
            String id = type + "-" + i, title = "阅读" + PAGES + "篇文章";
            html.append("<p><a href='#' onclick=\"start('").append(id).append("','").append(title).append("')\">")
                    .append(title).append("，每篇停留").append(STAY).append("秒，得100金币</a></p>");
        }
        return new Server.Page(html.append("</body></html>").toString());
    }

    static Server.Page article(String task, String n) throws Server.ApiError {
        int page = number(n, 1, Integer.MAX_VALUE);
        return new Server.Page("<html><head><meta charset='utf-8'></head><body><h3>文章 " + page + "</h3>"
                + "<p style='height:2000px'>向下滑动阅读全文。</p><a href='/task/article?task=" + task + "&n=" + (page + 1) + "'>下一篇</a></body></html>");
    }

    synchronized Map<String, Object> finish(Store.Account a, String taskId) throws Server.ApiError {
        String[] id = taskId.split("-");
        if (id.length != 2) {
            throw new Server.ApiError(400, "没有这个任务");
        }
        number(id[0], 1, TITLES.length);
        number(id[1], 1, TASKS);
        if (!finished.computeIfAbsent(a.userId, k -> new HashSet<>()).add(taskId)) {
            throw new Server.ApiError(1501, "任务已完成");
        }
        return Map.of("code", 1, "msg", "任务完成");
    }

    synchronized Map<String, Object> report(Store.Account a, Request r) {
        Map<String, String> report = new HashMap<>();
        for (String key : new String[]{"type", "step", "id", "from", "packageName", "pageUrl", "isSignType"}) {
            if (!r.param(key).isEmpty()) report.put(key, r.param(key));
        }
        reports.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(report);
        return Map.of("code", 1, "reports", reports.get(a.userId).size());
    }

    static List<Object> offers(String page, String size) throws Server.ApiError {
        JsonArray all;
        try {
            all = JsonParser.parseString(Files.readString(Paths.get(OFFERS))).getAsJsonArray();
        } catch (IOException e) {
            throw new Server.ApiError(500, "任务列表读取失败");
        }
        int p = number(page, 1, Integer.MAX_VALUE), n = number(size, 1, 100);
        List<Object> list = new ArrayList<>();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    static int number(String text, int min, int max) throws Server.ApiError {
        try {
            int value = Integer.parseInt(text);
            if (value >= min && value <= max) return value;
        } catch (NumberFormatException ignored) {
        }
        throw new Server.ApiError(400, "参数错误");
    }
}
