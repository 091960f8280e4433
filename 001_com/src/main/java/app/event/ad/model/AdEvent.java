package app.event.ad.model;

/**
 * Posted on the EventBus when a reward ad flow ends; a subscribed RewardAdPresenter then runs its
 * callback.
 */
public class AdEvent {
}
