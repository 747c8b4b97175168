// Stand-in for the chartview2 chart data bean (the chart library is not served here): the app only declares a list of it and never builds or reads one, so it has no members.
package com.veken.chartview2.bean;

/**
 * One entry of a chart. The app only uses it as a list element type.
 */
public class ChartBean {
}
