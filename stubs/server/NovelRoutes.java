// Part of the replacement server (see Server.java): the novel server of the reader. It serves the reader page,
// whose script calls the app's bridge (window.novel), and records the reader's logs, stay times, task rewards and
// the ad trackers that the page's ad material names, by path.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NovelRoutes {
    private static final Map<String, List<Map<String, String>>> RECORDS = new LinkedHashMap<>();

    static void register(Server s) {
        s.on("novel", r -> page(r.param("chapter")));
        s.on("userLog/saLog", r -> record("userLog/saLog", r, "appKey", "consumerId", "logType", "adFrom", "positionValue", "advertId", "placeId"));
        s.on("userLog/stayTime", r -> record("userLog/stayTime", r, "appKey", "consumerId", "placeId", "stayTime"));
        s.on("task/addTaskReward", r -> record("task/addTaskReward", r, "appKey", "consumerId", "userId", "positionId", "taskId", "taskType"));
        s.on("ad/track", r -> record("ad/track", r, "type", "x", "y", "w", "h", "t"));
    }

    /** What the server has recorded under the path, oldest first. */
    public static synchronized List<Map<String, String>> records(String path) {
        return new ArrayList<>(RECORDS.getOrDefault(path, List.of()));
    }

    private static synchronized Map<String, String> record(String path, Request request, String... names) {
        Map<String, String> record = new LinkedHashMap<>();
        for (String name : names) {
            record.put(name, request.param(name));
        }
        RECORDS.computeIfAbsent(path, key -> new ArrayList<>()).add(record);
        return record;
    }

    static Server.Page page(String chapter) {
        int n = chapter.matches("\\d+") ? Integer.parseInt(chapter) : 1;
        return new Server.Page("<html><head><meta charset='utf-8'><title>第" + n + "章</title><script>"
                + "function call(m,p,c){novel.postMessage(m,p?JSON.stringify(p):'',c||'');}\n"
                + "var t='/ad/track?type=',ad={adShowType:0,width:640,height:320,impTrack:[location.origin+t+'imp&t=__EVENT_TIME_START__'],"
                + "clkTrack:[location.origin+t+'clk&x=__DOWN_X__&y=__DOWN_Y__&w=__WIDTH__&h=__HEIGHT__&t=__EVENT_TIME_START__']},s;\n"
                + "function onAdParams(d){window.device=d;}\n"
                + "function onVideo(r){document.getElementById('tip').innerText=r=='1'?'广告加载失败':'继续阅读';}\n"
                + "function onEndAdFinished(){location.href='?chapter=" + (n + 1) + "';}\n"
                + "window.onload=function(){call('setAdParams',null,'onAdParams');call('renderTextChapter',{chapter:" + n + "});call('adExposeParams',ad);};\n"
                + "window.onscroll=function(){clearTimeout(s);s=setTimeout(function(){call('scrollViewDidEndDragging');},300);};"
                + "</script></head><body><h3>第" + n + "章</h3><p style='min-height:1500px'>正文第" + n + "章。</p>"
                + "<p><a href='#' onclick=\"call('startDownload',ad)\">广告：点击下载</a></p>"
                + "<p id='tip'><button onclick=\"call('newLoadRewardedVideoAd',{positionValue:1,adFrom:21,advertId:'novel-reward'},'onVideo')\">看视频解锁下一章</button></p>"
                + "<p><a href='?chapter=" + (n + 1) + "'>下一章</a></p></body></html>");
    }
}
