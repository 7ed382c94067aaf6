/*
 * Holds process-wide login and verification flags and a list of listeners for account events, with
 * no equal entries in the list. The setters only store a flag and notify no one; listeners hear of
 * a change only when notifyAccountEvent or notifyVerifiedChanged is called. A caller changing
 * state should therefore do both.
 */
package com.dortavio.prinerix.uilogic;

import com.dortavio.prinerix.trans.data.Account;

import java.util.ArrayList;
import java.util.List;

public class LogicUserState {

    /**
     * notifyAccountEvent acts only on EVENT_LOGIN and EVENT_LOGOUT; EVENT_UPDATE and any other
     * code reach no listener.
     */
    public static int EVENT_LOGIN = 30001;
    public static int EVENT_UPDATE = 30002;
    public static int EVENT_LOGOUT = 30003;

    public static LogicUserState instance;

    public boolean loggedIn = false;
    public boolean isVerified = false;

    public List<IUserStateListener> listeners = new ArrayList<>();

    public interface IUserStateListener{
        public void onLogin(Account account);
        public void onLogout(Account account);
        public void onVerifiedChanged(boolean isVerified);
    }

    public static LogicUserState getInstance() {
        if (instance == null) {
            instance = new LogicUserState();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void addListener(IUserStateListener l){
        if (null == l) return;
        int i = 0;
        // If l is not found, the loop ends with i equal to the list size, and only then is l
        // added.
        for(i = 0;i < listeners.size(); ++i){
            if (l.equals(listeners.get(i))){
                break;
            }
        }

        if (i >= listeners.size()){
            listeners.add(l);
        }
    }

    public void removeListener(IUserStateListener l){
        if (null == l)return;
        for (int i = 0;i < listeners.size(); ++i){
            if (l.equals(listeners.get(i))){
                listeners.remove(listeners.get(i));
                return;
            }
        }
    }

    public void notifyAccountEvent(int event, Account account){
        for (int i = 0; i < listeners.size(); ++i){
            if (null != listeners.get(i)){
                if (event == EVENT_LOGIN){
                    listeners.get(i).onLogin(account);
                }else if (event == EVENT_LOGOUT){
                    listeners.get(i).onLogout(account);
                }
            }
        }
    }

    /**
     * The event argument is not read; every listener's onVerifiedChanged is called with
     * isVerified.
     */
    public void notifyVerifiedChanged(int event, boolean isVerified){
        for (int i = 0; i < listeners.size(); ++i){
            listeners.get(i).onVerifiedChanged(isVerified);
        }
    }
}
