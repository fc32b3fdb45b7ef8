/*
 * Groups the data for a line chart detail view: two point series, chart1 and chart2, of the same
 * element type, plus label words and person entries. The getters return the stored lists unsorted,
 * and null when not filled. Ordering points by month needs an explicit sort, which then uses the
 * elements' compareTo.
 */
package com.evritor.community.data;

import java.util.List;

public class HomePageDetailLineChartModel {
    private List<HomePageDetailLineChartDataModel> chart1;
    private List<HomePageDetailLineChartDataModel> chart2;
    private List<HomePageDetailLabelModel> label;
    private List<HomePageDetailPersonModel> personal;

    public List<HomePageDetailLineChartDataModel> getChart1() {
        return chart1;
    }

    public List<HomePageDetailLineChartDataModel> getChart2() {
        return chart2;
    }

    public List<HomePageDetailLabelModel> getLabel() {
        return label;
    }

    public List<HomePageDetailPersonModel> getPersonal() {
        return personal;
    }
}
