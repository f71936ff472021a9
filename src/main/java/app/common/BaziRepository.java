/*
 * Serves rows of the ba_zi_2020 table from a SQLite database copied out of the app's assets.
 * prepareDatabase opens the file in the app's database directory; if the file is missing, it first
 * copies the asset there and then calls itself again to open it. loadBaziRecords maps every column
 * of every row into DataModel3 objects. findSiZhuDates looks up the solar dates whose four pillars
 * match a given text and splits each date into year, month, day and hour. Each query method opens
 * its own database handle and closes it before returning.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel3;
import tai.mengzhu.circle.entity.SiZhuDateModel;

public class BaziRepository {

    /**
     * Reads the whole table with no filter or ordering, giving one DataModel3 per row; an empty
     * table gives an empty list.
     */
    public static List<DataModel3> loadBaziRecords() {
        SQLiteDatabase database = new BaziRepository().prepareDatabase(App.getInstance());
        Cursor cursor = database.rawQuery("select * from ba_zi_2020 ", null);
        List<DataModel3> models = new ArrayList<>();
        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                DataModel3 model = new DataModel3();

                // getColumnIndex looks each column up by name, so the mapping does not depend on
                // the order of the table's columns.
                model.tian_gan_year_remark = cursor.getString(cursor.getColumnIndex("tian_gan_year_remark"));

                model.tian_gan_month_remark = cursor.getString(cursor.getColumnIndex("tian_gan_month_remark"));

                model.tian_gan_day_remark = cursor.getString(cursor.getColumnIndex("tian_gan_day_remark"));
                model.tian_gan_hour_remark = cursor.getString(cursor.getColumnIndex("tian_gan_hour_remark"));
                model.tian_gan_year = cursor.getString(cursor.getColumnIndex("tian_gan_year"));
                model.tian_gan_month = cursor.getString(cursor.getColumnIndex("tian_gan_month"));
                model.tian_gan_day = cursor.getString(cursor.getColumnIndex("tian_gan_day"));
                model.tian_gan_hour = cursor.getString(cursor.getColumnIndex("tian_gan_hour"));
                model.di_zhi_year = cursor.getString(cursor.getColumnIndex("di_zhi_year"));
                model.di_zhi_month = cursor.getString(cursor.getColumnIndex("di_zhi_month"));
                model.di_zhi_day = cursor.getString(cursor.getColumnIndex("di_zhi_day"));
                model.di_zhi_hour = cursor.getString(cursor.getColumnIndex("di_zhi_hour"));
                model.zang_gan_year = cursor.getString(cursor.getColumnIndex("zang_gan_year"));
                model.zang_gan_month = cursor.getString(cursor.getColumnIndex("zang_gan_month"));
                model.zang_gan_day = cursor.getString(cursor.getColumnIndex("zang_gan_day"));
                model.zang_gan_hour = cursor.getString(cursor.getColumnIndex("zang_gan_hour"));
                model.di_zhi_year_remark = cursor.getString(cursor.getColumnIndex("di_zhi_year_remark"));
                model.di_zhi_month_remark = cursor.getString(cursor.getColumnIndex("di_zhi_month_remark"));
                model.di_zhi_day_remark = cursor.getString(cursor.getColumnIndex("di_zhi_day_remark"));
                model.di_zhi_hour_remark = cursor.getString(cursor.getColumnIndex("di_zhi_hour_remark"));
                model.di_shi_year = cursor.getString(cursor.getColumnIndex("di_shi_year"));
                model.di_shi_month = cursor.getString(cursor.getColumnIndex("di_shi_month"));
                model.di_shi_day = cursor.getString(cursor.getColumnIndex("di_shi_day"));
                model.di_shi_hour = cursor.getString(cursor.getColumnIndex("di_shi_hour"));
                model.xun_kong_year = cursor.getString(cursor.getColumnIndex("xun_kong_year"));
                model.xun_kong_month = cursor.getString(cursor.getColumnIndex("xun_kong_month"));
                model.xun_kong_day = cursor.getString(cursor.getColumnIndex("xun_kong_day"));
                model.xun_kong_hour = cursor.getString(cursor.getColumnIndex("xun_kong_hour"));
                model.na_yin_year = cursor.getString(cursor.getColumnIndex("na_yin_year"));
                model.na_yin_month = cursor.getString(cursor.getColumnIndex("na_yin_month"));
                model.na_yin_day = cursor.getString(cursor.getColumnIndex("na_yin_day"));
                model.na_yin_hour = cursor.getString(cursor.getColumnIndex("na_yin_hour"));

                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        if (database.isOpen())
            database.close();
        return models;
    }

    /**
     * The dates whose pillars read as baZiText ("甲子 乙亥 丙辰 戊子"); an hour pillar written
     * 时辰未知 matches any hour.
     */
    public static List<SiZhuDateModel> findSiZhuDates(String baZiText) {
        SQLiteDatabase database = new BaziRepository().prepareDatabase(App.getInstance());
        // SQL text for the year, month and day pillars: each stem is joined to its branch and
        // followed by a space, e.g. "甲子 乙亥 丙辰 ". The hour part is appended in two forms below.
        String pillars = "tian_gan_year||di_zhi_year||' '||tian_gan_month||di_zhi_month||' '||tian_gan_day||di_zhi_day||' '";
        // The IN list holds two candidates per row: the full text ending in the row's hour stem
        // and branch, and the same prefix ending in 时辰未知. An input such as "甲子 乙亥 丙辰 时辰未知"
        // therefore matches every row whose first three pillars match. baZiText is bound as a
        // parameter rather than spliced into the SQL.
        Cursor cursor = database.rawQuery("select solar_date from ba_zi_2020 where ? in (" + pillars
                + "||tian_gan_hour||di_zhi_hour, " + pillars + "||'时辰未知')", new String[]{baZiText});
        List<SiZhuDateModel> dates = new ArrayList<>();
        while (cursor.moveToNext()) {
            String date = cursor.getString(0);
            SiZhuDateModel model = new SiZhuDateModel();
            // The fixed positions read solar_date as text shaped like "yyyy-MM-dd HH": characters
            // 0-3 are the year, 5-6 the month, 8-9 the day and 11-12 the hour. A month field "03"
            // becomes 3, while the year is kept as a string.
            model.setYear(date.substring(0, 4));
            model.setMonth(Integer.parseInt(date.substring(5, 7)));
            model.setDay(Integer.parseInt(date.substring(8, 10)));
            model.setHour(Integer.parseInt(date.substring(11, 13)));
            dates.add(model);
        }
        cursor.close();
        database.close();
        return dates;
    }

    /**
     * Returns an open handle to the copied database, copying it from assets on first use, or null
     * if the copy throws an IOException.
     */
    public SQLiteDatabase prepareDatabase(Context context) {
        //判断是否存在数据库
        String pathStr = App.getInstance().getDatabaseDir();
        String path = pathStr + "/xiaomi_weather.db";
        File file = new File(path);
        SQLiteDatabase database;
        // An existing file is opened as it is, so the asset is copied only when the file is
        // absent.
        if (file.exists()) {
            Log.i("Q_TAG", "存在数据库");
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        }
        //不存在的话，判断文件夹存不存在
        File pathFile = new File(pathStr);//文件创建地址
        Log.i("Q_TAG", "pathStr=" + pathFile);
        // mkdir creates only the last directory level and returns false when that directory
        // already exists, so a false result is only logged and the copy still goes ahead.
        if (pathFile.mkdir()) {
            Log.i("Q_TAG", "创建成功");
        } else Log.i("Q_TAG", "创建失败");
        //复制数据库到目录下
        try {
            InputStream in = context.getAssets().open("xiaomi_weather.db");
            Log.i("Q_TAG", "" + in);
            FileOutputStream fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks until read returns 0 or -1.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        //再次调用本方法
        return prepareDatabase(context);
    }
}
