/*
 * An immutable event carrying one flag, fixed in the constructor: whether the message centre has
 * unread messages.
 */
package com.evritor.community.supero.invoice;

/**
 * Posted (sticky) when the message centre's unread state is known; the "my" page shows or hides
 * its red point from it.
 */
public class CheckMsgNumEvent {

    private boolean haveUnReadMsg;

    public CheckMsgNumEvent(boolean haveUnReadMsg) {
        this.haveUnReadMsg = haveUnReadMsg;
    }

    public boolean isHaveUnReadMsg() {
        return haveUnReadMsg;
    }
}
