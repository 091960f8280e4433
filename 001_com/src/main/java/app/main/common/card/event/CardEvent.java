package app.main.common.card.event;

/**
 * Posted when a scratch card has been loaded, so the card list reloads its states.
 */
public class CardEvent {
}
