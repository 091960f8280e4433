/*
 * Receives a task server answer: the data text, or a failure message.
 */
package sdk.web.task.core;

public interface RequestCallback {
    void onFailure(String msg);

    void onSuccess(String body);
}
