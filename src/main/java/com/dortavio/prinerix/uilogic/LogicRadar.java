/*
 * Relays the two refresh actions below, or any other string, to a shared list of IRadarListener
 * objects. Registration rejects null and equal duplicates, and removal drops only the first equal
 * entry. notifyListeners posts the loop to the UI thread, where each listener's onEvent runs in
 * registration order.
 */
package com.dortavio.prinerix.uilogic;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class LogicRadar
{
    public static LogicRadar instance;

    public static LogicRadar getInstance(){
        if(instance==null)
            instance=new LogicRadar();
        return instance;
    }


    public List<IRadarListener> listeners=new ArrayList<>();

    public static List<IRadarListener> getListeners(LogicRadar logic) {
        return logic.listeners;
    }

    public static final String REFRESH_POST_CHATS="refreshPostChats";
    public static final String REFRESH_SINGLE_POST_CHAT="refreshSinglePostChat";

    /**
     * A null or unregistered listener leaves the list unchanged; otherwise only the first equal
     * entry goes.
     */
    public void removeListener(IRadarListener iPushListener){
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
     * Appended only when the search runs off the end, so registering the same listener twice keeps
     * one entry.
     */
    public void addListener(IRadarListener iRadarListener) {
        if(iRadarListener==null)
            return;
        int i=0;
        for(i=0;i<listeners.size();i++)
        {
            if(iRadarListener.equals(listeners.get(i)))
                break;
        }
        if(i>=listeners.size())
            listeners.add(iRadarListener);
    }

    /**
     * The runnable reads the list when it runs on the UI thread, not when this is called, and
     * skips null entries.
     */
    public void notifyListeners(String action) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<listeners.size();i++)
                {
                    if(listeners.get(i)!=null)
                        listeners.get(i).onEvent(action);
                }
            }
        });
    }

    public interface IRadarListener{
        void onEvent(String action);
    }
}
