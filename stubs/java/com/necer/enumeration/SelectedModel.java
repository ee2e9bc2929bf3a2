// Stand-in for NCalendar 4's SelectedModel (the calendar library is not served by any registry):
// how taps select dates.
package com.necer.enumeration;

public enum SelectedModel {
    /** A tap selects that one date. */
    SINGLE_SELECTED,
    /** Each tap adds or removes a date. */
    MULTIPLE
}
