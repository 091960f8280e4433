package app.update.callback;

public interface TaskHandle
{

    CancelCallback getCancelCallback();
}
