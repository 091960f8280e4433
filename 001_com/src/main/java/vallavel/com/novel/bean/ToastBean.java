/*
 * Holds only the text content of a toast, as a plain public field.
 */
package vallavel.com.novel.bean;

public class ToastBean {
    public String content;
}
