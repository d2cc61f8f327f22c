/*
 * Reuses ActivitySeparatorA unchanged as a separate activity class, with the same screen and
 * closing behaviour.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

public class ActivitySeparatorB extends ActivitySeparatorA {
}
