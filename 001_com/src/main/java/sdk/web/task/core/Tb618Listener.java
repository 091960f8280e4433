/*
 * Hears the 618 status: the server's data text, or a failure message.
 */
package sdk.web.task.core;

public interface Tb618Listener {
    void onSuccess(String pagePar);

    void onFail(String message);
}
