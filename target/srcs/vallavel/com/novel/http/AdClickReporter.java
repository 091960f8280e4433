package vallavel.com.novel.http;

import vallavel.com.novel.bean.WyAdBean;
import vallavel.com.novel.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AdClickReporter {

    /**
     * 替换点击上报 URL 中的宏参数
     * @param url 原始链接
     * @param adBean 物料对象
     */
    public static String replaceClickPlaceholders(String url, WyAdBean adBean) {

        DebugLog.debug("download---上报--oldUrl---" + url);
        // 定义参数名
        List<String> params = new ArrayList<>();
        params.add("__DOWN_X__");
        params.add("__DOWN_Y__");
        params.add("__WIDTH__");
        params.add("__HEIGHT__");
        params.add("__UP_X__");
        params.add("__UP_Y__");
        params.add("__EVENT_TIME_START__");
        params.add("__EVENT_TIME_END__");

        // Values must stay in the same order as params: entry i fills placeholder i. Width and
        // height go out halved, e.g. a width of 640 is sent as 320.
        List<String> values = new ArrayList<>();
        values.add(adBean.touchX);
        values.add(adBean.touchY);
        values.add(String.valueOf(adBean.width / 2));
        values.add(String.valueOf(adBean.height / 2));
        values.add(adBean.touchX);
        values.add(adBean.touchY);
        values.add(adBean.clickTimes);
        values.add(adBean.clickTimes);
        // 替换占位符
        for (int i = 0; i < params.size(); i++) {
            String param = params.get(i);
            // Placeholders absent from the url are skipped; replace swaps every occurrence of the
            // ones present.
            if (url.contains(param)) {
                url = url.replace(param, values.get(i));
            }
        }
        DebugLog.debug("download---上报--newUrl---" + url);
        return url;
    }

    /**
     * 上报点击链接列表
     */
    public static void reportClickUrls(List<String> urls, WyAdBean wyAdBean) {
        // A null list only logs and returns; an empty list simply sends nothing.
        if (urls == null) {
            DebugLog.debug("download---上报---链接为空");
            return;
        }
        DebugLog.debug("download---上报---链接数量：" + urls.size());
        for (int i = 0; i < urls.size(); i++) {
            String newUrl = replaceClickPlaceholders(urls.get(i), wyAdBean);
            // The empty path and null callback make this a one-way report whose response is
            // ignored.
            HttpClient.get(newUrl, "", null, null);
        }
    }
}
