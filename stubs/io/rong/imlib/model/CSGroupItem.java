// Stand-in for the RongIM SDK's CSGroupItem: a customer-service group to choose.
package io.rong.imlib.model;

public class CSGroupItem {
    private String id;
    private String name;
    private boolean online;

    public CSGroupItem(String id, String name, boolean online) {
        this.id = id;
        this.name = name;
        this.online = online;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean getOnline() { return online; }
}
