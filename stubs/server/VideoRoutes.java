// Part of the replacement server (see Server.java): the video lists, the watch reports and the ad video reports.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class VideoRoutes {
    /** The videos and categories, read on each call so that a run can edit them; setting server.videos names another file. */
    static final String VIDEOS = System.getProperty("server.videos", "stubs/server/videos.json");
    static final int PAGE = 10;
    static final int WATCHES_A_DAY = 5;

    private final Server server;
    /** Ids that each device was sent: the small videos' list, and one history for the short videos' lists. */
    private final Map<String, Set<Integer>> sent = new HashMap<>();
    /** Ad rewards reported by each account. */
    private final Map<Long, List<Map<String, String>>> adReports = new HashMap<>();
    /** Watch reports counted for each account, by day. */
    private final Map<String, Integer> watched = new HashMap<>();

    private VideoRoutes(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        VideoRoutes routes = new VideoRoutes(server);
        server.on("v1/video/smallVideoList", request -> routes.page(request, "small", 0));
        server.on("v1/video/recommendList", request -> routes.page(request, "short", 0));
        server.on("v1/video/list", request -> routes.page(request, "short", Integer.parseInt(request.param("catId"))));
        server.on("v1/video/categoryList", request -> read().get("categories"));
        server.on("v1/video/detail", routes::detail);
        server.on("v1/account/updateWatching", routes::updateWatching);
        server.on("v1/stat/ad/video", routes::adVideo);
    }

    private static JsonObject read() throws Server.ApiError {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(VIDEOS))).getAsJsonObject();
        } catch (IOException e) {
            throw new Server.ApiError(500, "视频读取失败");
        }
    }

    /** The next videos of a list (of one category unless catId is 0) that the device was not sent on that list and did not exclude. */
    private synchronized List<JsonElement> page(Request request, String list, int catId) throws Server.ApiError {
        Set<String> excluded = new HashSet<>(Arrays.asList(request.param("excludedIdList").split(",")));
        Set<Integer> done = sent.computeIfAbsent(request.header("deviceToken") + "/" + list, key -> new HashSet<>());
        List<JsonElement> page = new ArrayList<>();
        for (JsonElement video : read().getAsJsonArray("videos")) {
            int id = video.getAsJsonObject().get("videoId").getAsInt();
            boolean inCategory = catId == 0 || video.getAsJsonObject().get("catId").getAsInt() == catId;
            if (page.size() < PAGE && inCategory && !excluded.contains(String.valueOf(id)) && done.add(id)) {
                page.add(video);
            }
        }
        return page;
    }

    private JsonElement detail(Request request) throws Server.ApiError {
        for (JsonElement video : read().getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("videoId").getAsString().equals(request.param("videoId"))) {
                return video;
            }
        }
        throw new Server.ApiError(404, "视频不存在");
    }

    /** Counts a watch report (the seconds watched as length), at most WATCHES_A_DAY a day for each account. */
    private synchronized Map<String, Object> updateWatching(Request request) throws Server.ApiError {
        String today = server.store.account(request).userId + "/" + LocalDate.now();
        int count = watched.getOrDefault(today, 0);
        boolean counted = count < WATCHES_A_DAY;
        if (counted) watched.put(today, ++count);
        return Map.of("counted", counted, "count", count);
    }

    /** Records an ad reward (placement, network type, ad code); the reply lists the account's reports. */
    private synchronized List<Map<String, String>> adVideo(Request request) throws Server.ApiError {
        List<Map<String, String>> reports = adReports.computeIfAbsent(server.store.account(request).userId, key -> new ArrayList<>());
        reports.add(Map.of("pos", request.param("pos"), "type", request.param("type"), "code", request.param("code")));
        return reports;
    }
}
