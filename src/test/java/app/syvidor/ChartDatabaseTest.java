/*
 * Checks ChartDatabase's monthly grouping: recording days across two months yields one entry per
 * month carrying the recorded-day count and the month's length.
 */
package app.syvidor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartDatabaseTest {

    @Test
    public void entriesCountTheRecordedDaysOfEachMonth() {
        ChartDatabase chart = new ChartDatabase(RuntimeEnvironment.getApplication());
        // Two January days and one February day in 2024: January counts 2 of 31 days, February 1
        // of 29, 2024 being a leap year.
        chart.recordDay(new GregorianCalendar(2024, Calendar.JANUARY, 30));
        chart.recordDay(new GregorianCalendar(2024, Calendar.JANUARY, 31));
        chart.recordDay(new GregorianCalendar(2024, Calendar.FEBRUARY, 1));
        List<ChartEntry> entries = chart.getChartEntries();
        assertEquals(2, entries.size());
        // SQLite hands the groups back in the order of their month names.
        assertEquals("February 2024 1 29", line(entries.get(0)));
        assertEquals("January 2024 2 31", line(entries.get(1)));
    }

    /**
     * Joins the four string fields in one fixed order so each entry compares as a single line.
     */
    private static String line(ChartEntry entry) {
        return entry.month + " " + entry.year + " " + entry.day + " " + entry.monthDay;
    }
}
