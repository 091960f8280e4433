/*
 * Reads city records from a SQLite database bundled in the app's assets, which is copied into the
 * app's database directory when an instance is built. Each query opens the copied file by path,
 * runs one statement over the city table and turns each row into a CityInfo or a single string. It
 * closes the cursor and database before returning, so no connection is held between calls. List
 * results keep table order, while set results use LinkedHashSet to drop duplicates and keep
 * first-seen order. Construct an instance before any query, because the queries never create the
 * file themselves.
 */
package app.city.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.city.model.CityInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CityDatabase {

    public Context context;

    /**
     * Directory holding the database, ending in a separator so that file names can be appended
     * directly.
     */
    public String databasePath;

    public CityDatabase(Context context) {
        this.context = context;
        // getDatabasePath gives the full path of city_db.db, and only its parent is kept, so a
        // path such as .../databases/city_db.db becomes .../databases/.
        databasePath = context.getDatabasePath("city_db.db").getParent() + File.separator;
        ensureDatabaseCopied();
    }

    /**
     * Copies the asset city_db.db into databasePath only when the file is absent, so an existing
     * copy is never overwritten. synchronized serializes calls on the same instance only; separate
     * instances each lock on themselves.
     */
    public final synchronized void ensureDatabaseCopied() {
        File dbDir = new File(databasePath);
        // FileOutputStream cannot create missing parent folders, so on a fresh install the
        // directory has to exist before the copy starts.
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        File dbFile = new File(databasePath + "city_db.db");//操作数据库前，先判断数据库文件是否存在,没有则手动copy;
        Log.e("xxxxxx",dbFile.exists()+"");
        if (!dbFile.exists()) {
            long startTime=System.currentTimeMillis();
            try (InputStream is = context.getResources().getAssets().open("city_db.db");
                 OutputStream os = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
                long endTime=System.currentTimeMillis();
                Log.e("xxxxxx",String.valueOf(endTime-startTime));
            } catch (IOException e) {
                e.printStackTrace();
                // a partial copy is removed, and the queries open without creating the file, so the next use copies it again
                dbFile.delete();
            }
        }
    }

    /**
     * Loads every row of the city table as a CityInfo in table order; an empty table gives an
     * empty list.
     */
    public List<CityInfo> queryAllCities() {

        // OPEN_READWRITE without CREATE_IF_NECESSARY fails if the file is missing, so this relies
        // on the copy made at construction.
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath + "city_db.db", null, SQLiteDatabase.OPEN_READWRITE);
        String sql = "select * from city";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        List<CityInfo> cityNames = new ArrayList<>();

        while (cursor.moveToNext()) {
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            int cityId = cursor.getInt(cursor.getColumnIndex("_id"));
            String area = cursor.getString(cursor.getColumnIndex("area"));
            double cityLat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double cityLong = cursor.getDouble(cursor.getColumnIndex("long"));
            // CityInfo takes longitude before latitude, which is the reverse of the order in which
            // the columns are read.
            cityNames.add(new CityInfo(cityId, city, province,area, cityLong, cityLat));
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityNames;
    }


    /**
     * Searches the one column named by type for values that contain cityName, and returns names
     * without duplicates.
     */
    public LinkedHashSet<String> searchCityNames(String type,String cityName) {
        // the column name is quoted as an SQL identifier
        String column = type == null ? null : "\"" + type.replace("\"", "\"\"") + "\"";
        // A null type becomes the literal text null, giving "where null like ?", which matches no
        // rows. Quoting maps a"b to "a""b".
        String sql = "select * from city where "+column+" like ? ";
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath + "city_db.db", null, SQLiteDatabase.OPEN_READWRITE);
        // cityName is bound as a parameter, but % or _ inside it still act as LIKE wildcards; for
        // example, "an" becomes "%an%".
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{"%" + cityName + "%"});
        LinkedHashSet<String> cityNames = new LinkedHashSet<>();

        while (cursor.moveToNext()) {
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            int cityId = cursor.getInt(cursor.getColumnIndex("_id"));
            String area = cursor.getString(cursor.getColumnIndex("area"));
            double cityLat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double cityLong = cursor.getDouble(cursor.getColumnIndex("long"));

            // When the searched column is "city", the area of each hit is collected; for any other
            // column the city name is collected.
            if(TextUtils.equals("city",type)){
                cityNames.add(area);
            }else{
                cityNames.add(city);
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityNames;
    }

    /**
     * Returns each distinct province once, in the order it first appears in the table.
     */
    public LinkedHashSet<String> queryProvinces() {

        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath + "city_db.db", null, SQLiteDatabase.OPEN_READWRITE);
        String sql = "select * from city";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        LinkedHashSet<String> cityNames =  new LinkedHashSet<>();

        while (cursor.moveToNext()) {
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            int cityId = cursor.getInt(cursor.getColumnIndex("_id"));
            String area = cursor.getString(cursor.getColumnIndex("area"));
            double cityLat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double cityLong = cursor.getDouble(cursor.getColumnIndex("long"));

            cityNames.add(province);
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityNames;
    }



    public List<CityInfo> searchCities(String cityName) {
        String sql = "select * from city where city like ? or province like ? or area like ? ";
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath + "city_db.db", null, SQLiteDatabase.OPEN_READWRITE);
        // cityName is matched anywhere in the city column but only as a prefix of province or
        // area, so "zhou" finds a city containing "zhou" but not a province that merely contains
        // it.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{"%" + cityName + "%",cityName+"%",cityName+"%"});
        List<CityInfo> cityNames = new ArrayList<>();

        while (cursor.moveToNext()) {
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            int cityId = cursor.getInt(cursor.getColumnIndex("_id"));
            String area = cursor.getString(cursor.getColumnIndex("area"));
            double cityLat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double cityLong = cursor.getDouble(cursor.getColumnIndex("long"));
            cityNames.add(new CityInfo(cityId, city, province,area, cityLong, cityLat));
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityNames;
    }

    /**
     * Returns the rows whose _id appears in a comma-separated list, in the order the database
     * yields them rather than the list order; unknown ids are skipped.
     */
    public List<CityInfo> queryCitiesByIds(String city) {
        // the comma-separated ids are bound as parameters
        String[] ids = city == null ? new String[0] : city.split(",");
        StringBuilder placeholders = new StringBuilder();
        // For example, "3, 7" splits into "3" and " 7", which are trimmed to "3" and "7" and give
        // the placeholders ?,?. A null argument leaves no placeholders at all.
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].trim();
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String sql = "select * from city where _id in ("+placeholders+")";
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath + "city_db.db", null, SQLiteDatabase.OPEN_READWRITE);
        Cursor cursor = sqLiteDatabase.rawQuery(sql, ids);
        List<CityInfo> cityNames = new ArrayList<>();

        while (cursor.moveToNext()) {
            String cityStr = cursor.getString(cursor.getColumnIndex("city"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            int cityId = cursor.getInt(cursor.getColumnIndex("_id"));
            String area = cursor.getString(cursor.getColumnIndex("area"));
            double cityLat = cursor.getDouble(cursor.getColumnIndex("lat"));
            double cityLong = cursor.getDouble(cursor.getColumnIndex("long"));

            cityNames.add(new CityInfo(cityId, cityStr, province,area, cityLong, cityLat));
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityNames;
    }
}
