/*
 * Declares an empty public class with no members of any kind.
 */
package app.adapter;

public class FensavelHolderTag {
}
