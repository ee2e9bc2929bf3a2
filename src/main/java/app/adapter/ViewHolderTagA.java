/*
 * An empty class with no fields, methods or declared constructors.
 */
package app.adapter;

public class ViewHolderTagA {
}
