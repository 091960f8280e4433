/*
 * An event-bus event that carries the share platform and an optional payload.
 */
package app.share.common.event;

/**
 * Posted when a share has come back: the platform and an optional payload.
 */
public class ShareEvent {
    /**
     * This is the only platform constant declared here.
     */
    public static final int WECHAT = 1;

    public final int platform;
    /**
     * The payload may be null.
     */
    public final Object data;

    public ShareEvent(int platform, Object data) {
        this.platform = platform;
        this.data = data;
    }
}
