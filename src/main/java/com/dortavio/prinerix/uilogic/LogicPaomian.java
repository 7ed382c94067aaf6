/*
 * Keeps one shared list of IPMListener objects and broadcasts string actions, such as the three
 * constants below, to all of them. addListener and removeListener keep equal entries out of the
 * list. notifyListeners posts delivery to the UI thread, so callbacks run there whatever thread
 * calls it.
 */
package com.dortavio.prinerix.uilogic;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class LogicPaomian
{
    public static LogicPaomian instance;

    public static LogicPaomian getInstance(){
        if(instance==null)
            instance=new LogicPaomian();
        return instance;
    }


    public List<IPMListener> listeners=new ArrayList<>();

    public static List<IPMListener> getListeners(LogicPaomian logic) {
        return logic.listeners;
    }

    public static final String REFRESH_BOTTLES="refreshBottles";
    public static final String REFRESH_CHAT_BOTTLE="refreshChatBottle";
    public static final String NEW_BOTTLE_MATCH="newBottleMatch";

    /**
     * Only the first equal entry is removed before returning; null or unregistered listeners are
     * ignored.
     */
    public void removeListener(IPMListener iPushListener){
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
     * The loop ends with i equal to size only when no equal entry was found, so adding an already
     * registered listener does nothing.
     */
    public void addListener(IPMListener iPMListener) {
        if(iPMListener==null)
            return;
        int i=0;
        for(i=0;i<listeners.size();i++)
        {
            if(iPMListener.equals(listeners.get(i)))
                break;
        }
        if(i>=listeners.size())
            listeners.add(iPMListener);
    }

    /**
     * The loop runs later on the UI thread and reads the list as it is then, so changes made
     * before it runs decide who gets called.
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

    public interface IPMListener{
        void onEvent(String  event);
    }
}
