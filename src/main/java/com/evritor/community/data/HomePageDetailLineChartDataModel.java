/*
 * Holds one line chart point, with type, value and year as strings and the month as an int.
 * Instances sort by month.
 */
package com.evritor.community.data;

public class HomePageDetailLineChartDataModel implements Comparable<HomePageDetailLineChartDataModel> {
    private String curveType;
    private String curveValue;
    private String curveYear;
    private int curveMonth;

    public String getCurveType() {
        return curveType;
    }

    public String getCurveValue() {
        return curveValue;
    }

    public String getCurveYear() {
        return curveYear;
    }

    public int getCurveMonth() {
        return curveMonth;
    }

    @Override
    public int compareTo(HomePageDetailLineChartDataModel another) {
        // Sorts ascending by curveMonth only: month 3 against month 7 gives -4, so month 3 comes
        // first. curveYear is ignored, so January of a later year sorts before December of an
        // earlier one.
        return this.getCurveMonth() - another.getCurveMonth();
    }
}
