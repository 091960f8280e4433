/*
 * One static timestamp, shared by every caller, gates all actions; synchronized stops two threads
 * from passing at the same moment.
 */
package vallavel.com.novel.util;

/**
 * Lets one user action through per half second, so a double tap or a page that calls twice acts once.
 */
public class FeatureGate {

    private static long lastTime;

    public static synchronized boolean isEnabled() {
        long now = System.currentTimeMillis();
        // For example, a call at 1000 ms passes, and a call at 1300 is refused and leaves lastTime
        // at 1000, so a call at 1500 passes; lastTime starts at 0, so the first call passes.
        if (now - lastTime < 500) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
