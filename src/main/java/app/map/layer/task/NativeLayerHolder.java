/*
 * Plain mutable pair of an int index and a String label.
 */
package app.map.layer.task;

public class NativeLayerHolder {
    public int index;
    public String label;
}
