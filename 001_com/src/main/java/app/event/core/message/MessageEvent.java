/*
 * An event-bus message that carries an int type and an optional payload.
 */
package app.event.core.message;

/**
 * A message on the event bus: its type and an optional payload.
 */
public class MessageEvent {
    /**
     * This is the only type constant declared here.
     */
    public static final int EVENT_TYPE = 1;

    public final int type;
    /**
     * The data may be null; receivers cast it according to type.
     */
    public final Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
