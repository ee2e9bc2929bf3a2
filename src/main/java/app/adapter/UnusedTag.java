/*
 * Declares an empty public class with no members or behaviour.
 */
package app.adapter;

public class UnusedTag {
}
