/*
 * Stores one row per recorded calendar day in a single SQLite table named chart, and reads the
 * rows back as per-month counts. recordDay turns a Calendar into a yyyy-MM-dd key and skips the
 * insert when that key is already present. Otherwise it stores week, year, month name, quarter and
 * month length, all as text. getChartEntries groups those rows by month name into ChartEntry
 * objects that the rest of the app can chart.
 */
package app.syvidor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChartDatabase extends SQLiteOpenHelper
{

    public ChartDatabase(Context context)
    {
        super(context, "AnnapurnaStotram", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase chartDb)
    {
        // Every date part is kept as TEXT, so numbers such as the year or week come back as
        // strings, not integers.
        String chartTable = "create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)";
        chartDb.execSQL(chartTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase chartDb, int oldVersion, int newVersion)
    {
        // Any version change drops the table before recreating it with the same schema, so all
        // recorded days are lost.
        chartDb.execSQL("DROP TABLE IF EXISTS chart");

        String chartTable = "create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)";
        chartDb.execSQL(chartTable);
    }

    /**
     * Records the given day once: a day that the table already holds adds nothing.
     */
    public void recordDay(Calendar day)
    {
        // The duplicate check uses this key, so the time of day is ignored and two calls on the
        // same date produce one row.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT c_id FROM chart WHERE c_date = ?", new String[]{date});
        // moveToFirst is true when at least one row already has this date; the cursor is closed
        // before any insert.
        boolean recorded = cursor.moveToFirst();
        cursor.close();
        if (recorded)
        {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("c_date", date);
        values.put("c_weekno", String.valueOf(day.get(Calendar.WEEK_OF_YEAR)));
        values.put("c_year", String.valueOf(day.get(Calendar.YEAR)));
        values.put("c_month", new SimpleDateFormat("MMMM", Locale.US).format(day.getTime()));
        // Calendar.MONTH is zero-based, so August (7) gives 7 / 3 + 1 = 3.
        values.put("c_quater", String.valueOf(day.get(Calendar.MONTH) / 3 + 1));
        // This is the number of days in the month, not the day itself; for example, February 2024
        // stores 29.
        values.put("c_monthday", String.valueOf(day.getActualMaximum(Calendar.DAY_OF_MONTH)));
        db.insert("chart", null, values);
    }

    public List<ChartEntry> getChartEntries()
    {
        List<ChartEntry> chartEntries = new ArrayList<ChartEntry>();
        // Groups by month name alone, so matching month names from different years share one
        // group, and count(*) becomes the day field.
        String selectQuery = "SELECT count(*) as day, c_month,c_year,c_monthday FROM chart group by c_month";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                ChartEntry entry = new ChartEntry();
                // The column indexes follow the select order: 0 count, 1 month, 2 year, 3
                // monthday.
                entry.month = cursor.getString(1);
                entry.day = cursor.getString(0);
                entry.year = cursor.getString(2);
                entry.monthDay = cursor.getString(3);
                chartEntries.add(entry);
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("Chart data",chartEntries.toString());
        // return chart entries
        return chartEntries;
    }
}
