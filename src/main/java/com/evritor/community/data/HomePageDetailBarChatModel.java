/*
 * Groups the data for a bar chart detail view: the bar entries in chart1, the label words and the
 * person entries. Each list is returned as stored and is null when not filled.
 */
package com.evritor.community.data;

import java.util.List;

public class HomePageDetailBarChatModel {
    private List<HomePageDetailBarChartDataModel> chart1;
    private List<HomePageDetailLabelModel> label;
    private List<HomePageDetailPersonModel> personal;

    public List<HomePageDetailBarChartDataModel> getChart1() {
        return chart1;
    }

    public List<HomePageDetailLabelModel> getLabel() {
        return label;
    }

    public List<HomePageDetailPersonModel> getPersonal() {
        return personal;
    }
}
