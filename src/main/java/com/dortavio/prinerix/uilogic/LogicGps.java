/*
 * Lazily created singleton that caches the latest AMapLocation and pushes each new location to
 * registered IGpsListener objects. addListener skips a listener already present by equals, and
 * removeListener drops the first equal one. setLocation stores the value before notifying, so a
 * listener that calls getLocation sees the new fix.
 */
package com.dortavio.prinerix.uilogic;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public class LogicGps {

    public static LogicGps instance;

    public List<IGpsListener> listeners = new ArrayList<>();


    public static LogicGps getInstance(){
        if(instance==null){
            instance = new LogicGps();
        }
        return instance;
    }

    public void removeListener(IGpsListener listener){
        if (listener == null)
            return;
        for(int i= 0;i<listeners.size();i++){
            if(listener.equals(listeners.get(i))){
                listeners.remove(listeners.get(i));
                return;
            }
        }

    }

    public void addListener(IGpsListener listener) {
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

    public AMapLocation location;

    public AMapLocation getLocation() {
        return location;
    }

    /**
     * Null is stored and forwarded like any other value. Listeners are called synchronously, in
     * registration order.
     */
    public void setLocation(AMapLocation location) {
        this.location = location;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onLocationChanged(location);
            }
        }
    }


    public interface  IGpsListener{

        void onLocationChanged(AMapLocation location);
    }
}
