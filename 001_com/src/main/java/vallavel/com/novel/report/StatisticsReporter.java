/*
 * Thin wrapper over AdStatReporter.sendLog: the params string goes through unchanged, with the
 * event name expose or click.
 */
package vallavel.com.novel.report;

import vallavel.com.novel.http.AdStatReporter;

/**
 * Exposures and clicks of the page's own ads, logged to the novel server.
 */
public class StatisticsReporter {

    public static void reportExposure(String params) {
        AdStatReporter.sendLog(params, "expose");
    }

    public static void reportClick(String params) {
        AdStatReporter.sendLog(params, "click");
    }
}
