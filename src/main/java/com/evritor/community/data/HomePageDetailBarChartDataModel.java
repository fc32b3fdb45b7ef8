/*
 * Holds one bar chart entry for a facilities type: its historic high and current value as ints,
 * which stay 0 when not filled, readable through getters only.
 */
package com.evritor.community.data;

public class HomePageDetailBarChartDataModel {
    private String facilitiesType;
    private int historicHigh;
    private int currentValue;

    public String getFacilitiesType() {
        return facilitiesType;
    }

    public int getHistoricHigh() {
        return historicHigh;
    }

    public int getCurrentValue() {
        return currentValue;
    }
}
