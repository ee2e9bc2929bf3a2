package app.adapter;

/**
 * Declares an empty public class with no fields or methods.
 */
public class ReservedMarkerZ {
}
