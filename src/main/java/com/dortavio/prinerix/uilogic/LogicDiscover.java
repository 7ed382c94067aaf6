/*
 * Lazily created singleton that broadcasts discover-list changes to registered IDiscoverListener
 * objects and can show a prompt asking the user to post a question. Listeners sit in an ArrayList
 * with no duplicates by equals. Each notify method walks the list in registration order and calls
 * the matching callback on every non-null entry. showQuestionPrompt reads the current account from
 * BTAccount and shows the prompt only when that account exists and has no questions.
 */
package com.dortavio.prinerix.uilogic;

import android.content.Context;
import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.tlink.prinerix.R;

import app.chat.RegisterClickListener;

import java.util.ArrayList;
import java.util.List;

public class LogicDiscover {

    public static LogicDiscover instance;
    public List<IDiscoverListener> listeners = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LogicDiscover getInstance(){
        if(instance == null){
            instance = new LogicDiscover();
        }
        return instance;
    }

    public void removeListener(IDiscoverListener listener) {
        if (listener == null)
            return;
        // Removes only the first entry equal to the argument, then stops.
        for (int i = 0; i < listeners.size(); i++) {
            if (listener.equals(listeners.get(i))) {
                listeners.remove(listeners.get(i));
                return;
            }
        }
    }

    public void addListener(IDiscoverListener listener){
        if (listener == null)
            return;

        int i;
        // The scan ends with i equal to the size only when no equal listener is present, which is
        // the condition for adding below.
        for(i=0;i<listeners.size();i++){
            if (listener.equals(listeners.get(i))) {
                break;
            }
        }

        if(i>=listeners.size()){
            listeners.add(listener);
        }

    }

    public void notifyUserAdded(int position, UserInfo userInfo){
        // Callbacks run synchronously on the calling thread, each receiving the same position and
        // UserInfo.
        for(int i=0;i<listeners.size();i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onUserAdded(position, userInfo);
            }
        }
    }

    public void notifyUserRemoved(int position,UserInfo userInfo){
        for(int i=0;i<listeners.size();i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onUserRemoved(position,userInfo);
            }
        }
    }

    public void notifyUserChanged(int position,UserInfo userInfo){
        for(int i=0;i<listeners.size();i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onUserChanged(position,userInfo);
            }
        }
    }

    public void notifyUserMoved(int position , UserInfo info){
        for(int i=0;i<listeners.size();i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onUserMoved(position,info);
            }
        }
    }

    public void notifyRefresh(){
        for(int i=0;i<listeners.size();i++){
            if(listeners.get(i) != null){
                listeners.get(i).onRefresh();
            }
        }
    }

    /**
     * Position arguments are passed through unchanged from the notify calls. Their meaning is set
     * by the caller.
     */
    public interface IDiscoverListener{
        void onUserAdded(int position,UserInfo userInfo);
        void onUserRemoved(int position,UserInfo userInfo);
        void onUserChanged(int position,UserInfo userInfo);
        void onUserMoved(int position , UserInfo info);

        void onRefresh();
    }

    public  void showQuestionPrompt(String title ){
        Account account = BTAccount.getInstance().getAccount();
        if(account == null){
            return;
        }
        // A non-empty question list means there is nothing to prompt for. A null or empty list
        // continues.
        if(account.getQuestions() != null && account.getQuestions().size() > 0){
            return;
        }

        // The window is built with the application context and shown centred over the decor view
        // of BaseApplication.getTopActivity(), which must therefore be non-null.
        final Context application = BaseApplication.getInstance();

        //提示
        final PromptWindow promptWindow = new PromptWindow(application);
        promptWindow.showTitle(application.getString(R.string.str_tips));
        promptWindow.showContent(title);
        promptWindow.centerContent();
        promptWindow.showOkButton("去提问");
        promptWindow.showAtLocation(BaseApplication.getTopActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The OK tap goes to RegisterClickListener, which receives this object, the window and the
        // context.
        promptWindow.getOkButton().setOnClickListener(new RegisterClickListener(this, promptWindow, application));

    }
}
