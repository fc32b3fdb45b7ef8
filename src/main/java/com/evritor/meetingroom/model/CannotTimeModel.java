/*
 * Serializable holder exposing one list of strings through a getter; nothing here sets it.
 */
package com.evritor.meetingroom.model;

import java.io.Serializable;
import java.util.List;

public class CannotTimeModel implements Serializable {
    private List<String> cannotTimeList;

    public List<String> getCannotTimeList() {
        return cannotTimeList;
    }
}
