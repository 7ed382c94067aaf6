/*
 * Broadcasts action strings, such as the constants below, to a shared list of IPushListener
 * objects. addListener refuses null and anything already present by equals, and removeListener
 * drops the first equal entry. notifyListeners hands the loop to the UI thread, so onMessage
 * always runs there, in registration order.
 */
package com.dortavio.prinerix.uilogic;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class LogicPush
{
    public static LogicPush instance;

    public static LogicPush getInstance(){
        if(instance==null)
            instance=new LogicPush();
        return instance;
    }


    public List<IPushListener> listeners=new ArrayList<>();

    public static List<IPushListener> getListeners(LogicPush logic) {
        return logic.listeners;
    }

    /**
     * Action values passed to notifyListeners and received by onMessage; a listener tells events
     * apart by comparing against these strings.
     */
    public static final String UPDATE_PAYWAY="updatePayway";
    public static final String UPDATE_VIDEO="updateVideo";
    public static final String UPDATE_PHOTO="updatePhoto";
    public static final String UPDATE_ASSETS="updateAssets";
    public static final String WX_PAY="PrineRixWXPay";
    public static final String UPDATE_WECHAT_NUMB="updateWechatNumb";
    public static final String REFRESH_MESSAGES="refreshMessages";


    /**
     * Removes at most one entry, the first equal one, and ignores null.
     */
    public void removeListener(IPushListener iPushListener){
        if(iPushListener==null)
            return;
        for(int i=0;i<listeners.size();i++)
        {
            if(iPushListener.equals(listeners.get(i)))
            {
                listeners.remove(listeners.get(i));
                return;
            }
        }
    }
    /**
     * The search leaves i equal to size only when no equal listener is registered, and only then
     * is it appended.
     */
    public void addListener(IPushListener iPushListener) {
        if(iPushListener==null)
            return;
        int i=0;
        for(i=0;i<listeners.size();i++)
        {
            if(iPushListener.equals(listeners.get(i)))
                break;
        }
        if(i>=listeners.size())
            listeners.add(iPushListener);
    }

    /**
     * Delivery happens later on the UI thread over the list as it stands then; null entries are
     * skipped.
     */
    public void notifyListeners(String action) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<listeners.size();i++)
                {
                    if(listeners.get(i)!=null)
                        listeners.get(i).onMessage(action);
                }
            }
        });
    }

    public interface IPushListener{
        void onMessage(String action);
    }
}
