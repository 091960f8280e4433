/*
 * Gson target for the page's ad info; AdLoader reads only advertId.
 */
package vallavel.com.novel.bean;

/**
 * Ad placement info passed from the reader page.
 */
public class AdBean {
    public int positionValue;
    public int adFrom;
    public String advertId;
    public String placeId;
}
