/*
 * Passes PublishInfo records, each holding a title, url and body, to every registered
 * IPublishListener. The listener list rejects null and equal duplicates on add and drops the first
 * equal entry on remove. publish calls onPublish2 on each listener in registration order, directly
 * on the calling thread.
 */
package com.dortavio.prinerix.uilogic;

import java.util.ArrayList;
import java.util.List;

public class LogicPublish {


    /**
     * A plain mutable holder; every field may be null and nothing checks it.
     */
    public static class PublishInfo{

        public String title;//标题
        public String url;//地址
        public String body;//内容

        public String getBody() {
            return body;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }



    public static LogicPublish instance;
    public static LogicPublish getInstance()
    {
        if (instance==null)
            instance=new LogicPublish();
        return instance;
    }

    public List<IPublishListener> listeners=new ArrayList<>();

    /**
     * Stops after the first equal entry; a null or unknown listener leaves the list unchanged.
     */
    public void removeListener(IPublishListener iPublishListener){
        if(iPublishListener==null)
            return;
        for(int i=0;i<listeners.size();i++)
        {
            if(iPublishListener.equals(listeners.get(i)))
            {
                listeners.remove(listeners.get(i));
                return;
            }
        }
    }
    /**
     * i reaches size only when no equal entry exists, so each listener is stored once.
     */
    public void addListener(IPublishListener iPublishListener) {
        if(iPublishListener==null)
            return;
        int i=0;
        for(i=0;i<listeners.size();i++)
        {
            if(iPublishListener.equals(listeners.get(i)))
                break;
        }
        if(i>=listeners.size())
            listeners.add(iPublishListener);
    }

    /**
     * Delivery is synchronous and skips null entries, and every listener receives the same
     * PublishInfo object, so a change made by one is visible to the listeners after it.
     */
    public void publish(PublishInfo publishInfo) {
        for(int i=0;i<listeners.size();i++)
        {
            if (null!=listeners.get(i))
                listeners.get(i).onPublish2(publishInfo);
        }
    }

    public interface IPublishListener{
        void onPublish2(PublishInfo publishInfo);
    }

}
