package app.syvidor;

/**
 * One month of the chart as ChartDatabase.getChartEntries reads it. Every column is TEXT, so every
 * field is a string.
 */
public class ChartEntry {
    public String month;
    /**
     * Number of days recorded in the month, for example 2 in the chart test.
     */
    public String day;
    public String year;
    /**
     * How many days the month has, for example 31 for January.
     */
    public String monthDay;
}
