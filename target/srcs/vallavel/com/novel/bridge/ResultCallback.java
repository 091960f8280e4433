package vallavel.com.novel.bridge;

public interface ResultCallback {

    void onResult(boolean result);
}
