/*
 * Gson target of VideoAdActivity's params; only videoUrl is played.
 */
package vallavel.com.novel.bean;

/**
 * A reader video ad: positionValue 14 is the chapter-end slot.
 */
public class ApiAdDownData {
    public int positionValue;
    public int adFrom;
    public String videoUrl;
}
