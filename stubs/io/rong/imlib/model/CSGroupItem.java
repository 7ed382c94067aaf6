// Stand-in for the RongIM SDK's CSGroupItem: a customer-service group to choose.
package io.rong.imlib.model;

public class CSGroupItem {
    private String id;
    private String name;

    public String getId() { return id; }

    public String getName() { return name; }
}
