package app.event.ad.model;

/**
 * Posted when a rewarded ad has ended.
 */
public class AdEvent {
}
