package app.core.main.login.event;

/**
 * Posted when the signed-in account has changed.
 */
public class AccountChangedEvent {
}
