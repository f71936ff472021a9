/*
 * Reads idioms, idiom details and name entries from a SQLite file and maps each row into the app's
 * entity classes. Every static query follows the same steps: get a handle from openDatabase, run
 * one rawQuery with its ? placeholders bound from the arguments, copy named columns out of the
 * cursor, then close the cursor before the database. The single-row lookups return an empty entity
 * rather than null when nothing matches, and the list lookups return an empty list.
 * findRandomIdioms runs two queries on one handle: a count, then a windowed select.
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
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.IdiomDetailsModel;
import tai.mengzhu.circle.entity.IdiomModel;

/**
 * Static lookups over the bundled name.db. Each call opens the file through openDatabase, which
 * copies it out of assets the first time, and closes it when done.
 */
public class DatabaseHelper {

    /**
     * Only pronounce, title and summary are copied. The id is not set on the result, and an id
     * with no row leaves those three fields unset.
     */
    public static IdiomModel findIdiom(Long idiomId) {
        IdiomModel model = new IdiomModel();
        SQLiteDatabase database = new DatabaseHelper().openDatabase(App.getContext());
        String sql =
                "select * from idiom where idiomId=?";
        Cursor cursor =
                database.rawQuery(sql, new String[]{"" + idiomId});

        // moveToFirst is false when no row matches; if several rows share the id, only the first
        // is read.
        if (cursor.moveToFirst()) {
            model.setPronounce(cursor.getString(cursor.getColumnIndex("pronounce")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            model.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
        }
        cursor.close();
        database.close();
        return model;
    }


    /**
     * Both filters are bound as strings and matched exactly. Each matching row becomes one
     * DataModel in cursor order.
     */
    public static List<DataModel> findDataModels(String count, String sex) {
        SQLiteDatabase database = new DatabaseHelper().openDatabase(App.getContext());
        String sql =
                "select * from datamodel where count=? and  sex = ? ";
        Cursor cursor =
                database.rawQuery(sql, new String[]{ count, sex});
        List<DataModel> dataModels = new ArrayList<>();
        // The do-while starts after moveToFirst has already placed the cursor on row one, so that
        // row is not skipped.
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setName(cursor.getString(cursor.getColumnIndex("name")));
                dataModel.setCount(cursor.getString(cursor.getColumnIndex("count")));
                dataModel.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                dataModels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return dataModels;
    }

    /**
     * Works the same way as findIdiom, but against the idiomDetail table, and fills meaning,
     * provenance and example.
     */
    public static IdiomDetailsModel findIdiomDetail(Long idiomId) {
        IdiomDetailsModel model = new IdiomDetailsModel();
        SQLiteDatabase database = new DatabaseHelper().openDatabase(App.getContext());
        String sql =
                "select * from idiomDetail where idiomId=?";
        Cursor cursor =
                database.rawQuery(sql, new String[]{"" + idiomId});

        if (cursor.moveToFirst()) {
            model.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
            model.setProvenance(cursor.getString(cursor.getColumnIndex("provenance")));
            model.setExample(cursor.getString(cursor.getColumnIndex("example")));
        }
        cursor.close();
        database.close();
        return model;
    }


    /**
     * 随机偏移查询4条四字成语
     * The offset is drawn below the number of four-character rows minus three, so the four rows
     * always exist.
     */
    public static List<IdiomModel> findRandomIdioms() {
        SQLiteDatabase database = new DatabaseHelper().openDatabase(App.getContext());
        Cursor countCursor = database.rawQuery("select count(*) from idiom where length(title) = 4", null);
        // An empty count result leaves total at 0.
        int total = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
        countCursor.close();
        String sql =
                "select * from idiom  where length(title) = 4  order by pinyin limit 4 offset ?";
        Cursor cursor =
                database.rawQuery(sql, new String[]{ new Random().nextInt(Math.max(1, total - 3)) + ""});
        List<IdiomModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                IdiomModel model = new IdiomModel();
                // Unlike findIdiom, this copies idiomId, which is the key findIdiom and
                // findIdiomDetail take.
                model.setIdiomId(cursor.getInt(cursor.getColumnIndex("idiomId")));
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setPronounce(cursor.getString(cursor.getColumnIndex("pronounce")));
                model.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return models;
    }


    /**
     * Opens name.db in the context's database directory (getDatabasePath), copying it from assets
     * first if the file is absent. Returns null when the copy throws.
     */
    public SQLiteDatabase openDatabase(Context context) {
        //获取数据库存储路径
        File db = context.getDatabasePath("name.db");
        String pathStr = db.getParent();
        // Once the copy exists, it is opened directly, so a changed asset is not picked up while
        // the copied file remains.
        if (db.exists()) { //判断是否拷贝过数据库
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(db, null);
        }
        File dir = new File(pathStr);
        Log.i("test", "pathStr=" + dir);
        // mkdir creates only the last path level and returns false if the directory already
        // exists. Either way the copy proceeds.
        if (dir.mkdir()) {
            Log.i("test", "创建成功");
        } else {
            Log.i("test", "创建失败");
        }
        try {
            //读取assets下数据库文件
            InputStream is = context.getAssets().open("name.db");
            Log.i("test", "" + is);
            //新建输出流
            FileOutputStream os = new FileOutputStream(db);
            //创建缓冲区
            byte[] data = new byte[1024];
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
            while (true) {
                //读取输入流,到数据缓冲区
                int len = is.read(data);
                //没有读到文件末尾
                if (len > 0) {
                    os.write(data, 0, len);
                } else {
                    break;
                }
            }
            //刷新缓冲区
            os.flush();
            //关闭流
            os.close();
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an IOException, the caller gets null instead of a handle.
            return null;
        }
        // Calls itself once more. The copied file now exists, so this call takes the db.exists()
        // branch and opens it.
        return openDatabase(context);
    }

}
