package ixrenex.freetextingsms.callsms;

/**
 * Type of BottomNavig's field dial. The dialogs are built by BottomNavig itself, so nothing is
 * called on it.
 */
public class ViewDialog {
}
