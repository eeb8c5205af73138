// Stand-in for the slide-layout library's SlideManager (not served here): keeps at most one SlideLayout open.
package com.d.lib.slidelayout;

/**
 * Rows hand it every open/close change (onChange) and ask it, when a touch starts, to close another open row
 * (closeAll).
 */
public class SlideManager {

    private SlideLayout opened;

    public void onChange(SlideLayout layout, boolean open) {
        if (open) {
            SlideLayout previous = opened;
            opened = layout;
            if (previous != null && previous != layout) previous.close();
        } else if (opened == layout) {
            opened = null;
        }
    }

    /** Closes the open row unless it is this one; true when a row was closed. */
    public boolean closeAll(SlideLayout layout) {
        SlideLayout previous = opened;
        if (previous == null || previous == layout || !previous.isOpen()) return false;
        opened = null;
        previous.close();
        return true;
    }
}
