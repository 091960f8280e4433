package vallavel.com.novel.http;

import android.text.TextUtils;

import vallavel.com.novel.bean.ResponsBean;
import vallavel.com.novel.utils.DebugLog;

/**
 * Base callback; subclasses override only the hooks they need.
 */
public class ResponseCallback {

    public void onResponse(ResponsBean bean) {
        if(null==bean){
            return;
        }
        // A non-empty responsStr marks an HTML response and wins over code; an empty code calls
        // neither hook.
        if(!TextUtils.isEmpty(bean.responsStr)){
            onRawResponse(bean.responsStr);
            return;
        }
        String code = bean.code;
        String desc = bean.desc;
        String data = bean.data;
        if(TextUtils.isEmpty(code)){
            return;
        }
        if("0".equals(code)){
            onSuccess(data);
        }else{
            onError(code,desc);
        }
    }

    public void onRawResponse(String data){}

    public void onSuccess(String data){}
    public void onError(String code,String desc){
        DebugLog.error("ResponsCallback--"+code+"---"+desc);
    }


}
