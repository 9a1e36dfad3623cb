package app.syvidor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one table, chart. Every column except the id is TEXT, so values come back as strings.
 */
public class ChartDatabase extends SQLiteOpenHelper
{

    public ChartDatabase(Context context)
    {
        // Raising the version from 1 runs onUpgrade, which drops and recreates the table, so all
        // stored rows are lost.
        super(context, "AnnapurnaStotram", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase chartDb)
    {
        String chartTable = "create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)";
        chartDb.execSQL(chartTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase chartDb, int arg1, int arg2)
    {
        chartDb.execSQL("DROP TABLE IF EXISTS chart");

        String chartTable = "create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)";
        chartDb.execSQL(chartTable);
    }

    public List<ChartEntry> getChartEntries()
    {
        List<ChartEntry> contactList = new ArrayList<ChartEntry>();
        // Rows are grouped by c_month alone. day is the number of rows per month value, and c_year
        // and c_monthday come from one row of that group.
        String selectQuery = "SELECT count(*) as day, c_month,c_year,c_monthday FROM chart group by c_month";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                ChartEntry contact = new ChartEntry();
                // Indexes follow the SELECT order: 0 is the count, 1 is the month, 2 is the year
                // and 3 is the month day. An empty table gives an empty list.
                contact.month = cursor.getString(1);
                contact.day = cursor.getString(0);
                contact.year = cursor.getString(2);
                contact.monthDay = cursor.getString(3);
                contactList.add(contact);
            }
            while (cursor.moveToNext());
        }

        Log.d("Contact data",contactList.toString());
        // return contact list
        return contactList;
    }
}
