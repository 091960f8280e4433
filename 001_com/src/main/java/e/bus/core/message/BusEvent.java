/*
 * Both fields are final; type matches constants such as UPDATE_WATCHING, and data may be null.
 */
package e.bus.core.message;

/**
 * A message on the event bus: its type and an optional payload.
 */
public class BusEvent {
    public static final int UPDATE_WATCHING = 1;

    public final int type;
    public final Object data;

    public BusEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
