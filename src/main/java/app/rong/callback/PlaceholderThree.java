/*
 * Holds no fields or methods and adds no behaviour of its own.
 */
package app.rong.callback;

public class PlaceholderThree {
    //Placeholder
}
