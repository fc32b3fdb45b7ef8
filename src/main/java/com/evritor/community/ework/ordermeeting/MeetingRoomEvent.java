/*
 * isInDetailActivity is fixed at construction, while isConfirm starts false and is set afterwards,
 * so an event posted without setConfirm(true) reads as a dismissal. BookMeetingRoomOrderActivity
 * books only when both are true.
 */
package com.evritor.community.ework.ordermeeting;

/**
 * Posted by the confirm fragments: confirm or dismiss, and whether the fragment was shown on the
 * detail screen.
 */
public class MeetingRoomEvent {

    private final boolean isInDetailActivity;
    private boolean isConfirm;

    public MeetingRoomEvent(boolean isInDetailActivity) {
        this.isInDetailActivity = isInDetailActivity;
    }

    public boolean isInDetailActivity() {
        return isInDetailActivity;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }
}
