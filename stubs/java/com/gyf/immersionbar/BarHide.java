// Stand-in for BarHide of the gyf ImmersionBar library: which system bars ImmersionBar hides.
package com.gyf.immersionbar;

/**
 * Holds only one of the library's values.
 */
public enum BarHide {
    /** Hides both the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}
