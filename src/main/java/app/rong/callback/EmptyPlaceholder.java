/*
 * Empty class: it declares no fields, constructors or methods.
 */
package app.rong.callback;

public class EmptyPlaceholder {
}
