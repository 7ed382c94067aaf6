/*
 * Lazily created singleton that relays jump requests, made of a jump type and a user ID, to
 * registered IJumpListener objects. The listener list rejects duplicates by equals, and notifyJump
 * calls every non-null listener synchronously, in registration order, with the same arguments.
 */
package com.dortavio.prinerix.uilogic;

import java.util.ArrayList;
import java.util.List;

public class LogicJump {

    public static LogicJump instance;

    public List<IJumpListener> listeners = new ArrayList<>();

    public static LogicJump getInstance(){
        if(instance==null){
            instance = new LogicJump();
        }
        return instance;
    }

    public void removeListener(IJumpListener listener){
        if (listener == null)
            return;
        for(int i= 0;i<listeners.size();i++){
            if(listener.equals(listeners.get(i))){
                listeners.remove(listeners.get(i));
                return;
            }
        }

    }

    public void addListener(IJumpListener listener) {
        if (listener == null)
            return;

        int i;
        for(i=0;i<listeners.size();i++){
            if (listener.equals(listeners.get(i))) {
                break;
            }
        }

        if (i >= listeners.size()) {
            this.listeners.add(listener);
        }
    }


    public void notifyJump(int jumpType,String userID){
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onJump(jumpType,userID);
            }
        }
    }

    /**
     * The first parameter is named jumpStyle here but receives the jumpType passed to notifyJump.
     */
    public interface  IJumpListener{

        void onJump(int jumpStyle,String userID);

    }
}
