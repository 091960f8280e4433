/*
 * Holds process-wide static state: a volatile string tag read through getTag, and an atomic
 * counter that incrementCounter raises thread-safely.
 */
package vallavel.com.novel.state;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局标签与计数
 */
public class Session {

    public static volatile String tag = "";
    public static AtomicInteger counter;

    static {
        counter = new AtomicInteger();
    }

    public static String getTag() {
        return tag;
    }

    public static void incrementCounter() {
        counter.getAndIncrement();
    }
}
