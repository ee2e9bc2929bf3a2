/*
 * Declares an empty public class with no fields or methods.
 */
package app.adapter;

public class PetDutyHolder {
}
