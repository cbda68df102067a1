/*
 * Stores byte records in one SQLite file, rms.db, under the directory path that init takes from
 * the activity's files directory. Each named record store is its own table with an auto-assigned
 * integer id and a value column, and an index table lists every store that was created. On top of
 * that, loadRMS and saveRMS keep the whole game state as record 1 of a named store. saveRMS_key
 * turns static fields of Data, Menu, Item, Sms and GameSenceView into one byte array, and
 * loadRMS_key reads them back. The read order must match the write order field for field, and each
 * array must have the same length at load time as when it was saved.
 */
package com.teldafen.paopaonvshen;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class Rms {

    /**
     * Every record store is a table inside this one database file.
     */
    private static final String DATA_NAME = "rms.db";
    /**
     * Index table with a single TEXT column that holds the name of each store created through this
     * class.
     */
    private static final String TABLE     = "rms";

    private static final String TABLE_NAME = "name";
    private static final String VALUE      = "value";
    /**
     * As an INTEGER PRIMARY KEY, SQLite assigns this id on insert, using 1 when the table is
     * empty; loadRMS and saveRMS depend on the first record being id 1.
     */
    private static final String ID         = "id";

    // 当前记录仓库（表）名
    private String              m_sRmsName = null;
    // 数据库实例
    private SQLiteDatabase      m_oData    = null;

    public static final int     AUTHMODE_ANY     = 0;
    public static final int     AUTHMODE_PRIVATE = 1;

    /**
     * Directory for the database file; init must set it before any store is opened or deleted.
     */
    private static String       s_sDataPath      = null;

    public static void init(Activity activity) {
        s_sDataPath = activity.getFilesDir().getPath();
        System.out.println("s_sDataPath = "+s_sDataPath);
    }

    /**
     * A null or empty name returns at once and leaves m_oData null, so every instance method then
     * does nothing and returns its default: -1 from addRecord and getNumRecords, null from
     * getRecord.
     */
    private Rms(String sName, boolean bCreate) throws Exception {
        if (null == sName || sName.length() <= 0) {
            return;
        }

        createDir();

        // Each instance opens its own connection, and closeRecordStore releases it.
        m_oData = SQLiteDatabase.openOrCreateDatabase(s_sDataPath + "/" + DATA_NAME, null);

        m_sRmsName = sName;

        // 没有索引表时先创建
        try {
            // A SELECT on a missing table throws, so this probe tells whether the index table
            // exists.
            m_oData.rawQuery("SELECT * FROM " + TABLE, null).close();
        } catch (Exception err) {
            m_oData.execSQL("CREATE TABLE " + TABLE + " (" + TABLE_NAME + " TEXT)");
        }

        // 记录仓库对应的表不存在时按需创建并登记
        try {
            // With bCreate false and the table missing, the instance stays open, but later queries
            // fail inside their own catch blocks and return defaults.
            m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null).close();
        } catch (Exception err) {
            if (bCreate) {
                // The value column has no declared type, only binary collation, so it keeps the
                // byte array passed to insert as a blob.
                m_oData.execSQL("CREATE TABLE " + m_sRmsName + " (" + ID
                        + " INTEGER PRIMARY KEY," + VALUE + " COLLATE BINARY)");
                // Registers the new store in the index table; deleteRecordStore removes this row
                // again.
                m_oData.execSQL("INSERT INTO " + TABLE + "(" + TABLE_NAME + ") VALUES(?)",
                        new Object[] { m_sRmsName });
            }
        }
    }

    public static Rms openRecordStore(String sName, boolean bCreate) throws Exception {
        return new Rms(sName, bCreate);
    }

    /**
     * Opens a separate connection. If DROP TABLE fails, for example because the store does not
     * exist, the index row is not deleted, and no error reaches the caller.
     */
    public static void deleteRecordStore(String sRecordStore) throws Exception {
        createDir();

        SQLiteDatabase oData = null;
        try {
            oData = SQLiteDatabase.openOrCreateDatabase(s_sDataPath + "/"
                    + DATA_NAME, null);

            oData.execSQL("DROP TABLE " + sRecordStore);
            oData.execSQL("DELETE FROM " + TABLE + " WHERE " + TABLE_NAME + "=?",
                    new Object[] { sRecordStore });
        } catch (Exception err) {
        } finally {
            if (null != oData)
                oData.close();
        }
    }

    /**
     * Returns the new record's id. It returns -1 when the store is closed, the offset is negative,
     * the length is zero or less, or the insert or query fails.
     */
    public int addRecord(byte[] bzData, int wOffset, int wNumBytes) throws Exception {
        int wId = -1;

        if (null != m_oData && wOffset >= 0 && wNumBytes > 0) {
            byte[] bzMid = bzData;
            // Only a slice needs copying: offset 2 and 3 bytes of a 10-byte array copy bytes 2, 3
            // and 4 into a new 3-byte array.
            if (wOffset != 0 || wNumBytes != bzData.length) {
                bzMid = new byte[wNumBytes];
                for (int i = 0; i < wNumBytes; i++) {
                    bzMid[i] = bzData[wOffset + i];
                }
            }

            ContentValues oValues = new ContentValues();
            oValues.put(VALUE, bzMid);

            Cursor oCursor = null;

            try {
                m_oData.insert(m_sRmsName, null, oValues);

                // 取最后一行的id作为新记录的id
                oCursor = m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null);
                oCursor.moveToLast();
                wId = oCursor.getInt(oCursor.getColumnIndex(ID));
            } catch (Exception err) {
            } finally {
                if (null != oCursor)
                    oCursor.close();
            }
        }

        return wId;
    }

    /**
     * Replaces the value of the row with this id by bzData[wOffset .. wOffset+wNumBytes-1]; a
     * missing id creates no row. A null array, negative offset or non-positive length does nothing.
     */
    public void setRecord(int wRecordId, byte[] bzData, int wOffset, int wNumBytes) throws Exception {
        if (null != m_oData && null != bzData && wOffset >= 0 && wNumBytes > 0) {
            ContentValues oValues = new ContentValues();
            oValues.put(VALUE, Arrays.copyOfRange(bzData, wOffset, wOffset + wNumBytes));
            // The id is put straight into the WHERE clause, and the number of updated rows is not
            // checked.
            m_oData.update(m_sRmsName, oValues, ID + "=" + wRecordId, null);
        }
    }

    /**
     * Nulling the connection makes a second close a no-op, which loadRMS and saveRMS rely on when
     * they close both in the try block and in finally.
     */
    public void closeRecordStore() {
        if (null != m_oData) {
            m_oData.close();
            m_oData = null;
        }
    }

    /**
     * Deleting an id that does not exist, or a failing statement, has no visible effect; the ids
     * of other rows stay as they are.
     */
    public void deleteRecord(int wRecordId) throws Exception {
        if (null != m_oData) {
            try {
                m_oData.execSQL("DELETE FROM " + m_sRmsName + " WHERE " + ID + "=" + wRecordId);
            } catch (Exception err) {
            }
        }
    }

    /**
     * mkdir creates only the last directory level, not missing parents.
     */
    private static void createDir() {
        File oDir = new File(s_sDataPath);
        if (!oDir.exists())
            oDir.mkdir();
    }

    /**
     * Returns the row count, or -1 when the store is closed or the query fails; the finally block
     * closes the cursor even after the return in try.
     */
    public int getNumRecords() throws Exception {
        if (null != m_oData) {
            Cursor oCursor = null;

            try {
                oCursor = m_oData.rawQuery("SELECT * FROM " + m_sRmsName, null);

                return oCursor.getCount();

            } catch (Exception err) {
            } finally {
                if (null != oCursor)
                    oCursor.close();
            }
        }

        return -1;
    }

    /**
     * Ids of zero or below return null without a query, and so does an id with no row.
     */
    public byte[] getRecord(int wRecordId) throws Exception {
        byte[] bzBuf = null;

        if (null != m_oData && wRecordId > 0) {
            Cursor oCursor = null;

            try {
                oCursor = m_oData.rawQuery("SELECT * FROM " + m_sRmsName + " WHERE " + ID + "="
                        + wRecordId, null);

                if (oCursor.moveToFirst()) {
                    bzBuf = oCursor.getBlob(oCursor.getColumnIndex(VALUE));
                }
            } catch (Exception err) {
            } finally {
                if (null != oCursor)
                    oCursor.close();
            }
        }

        return bzBuf;
    }

    /**
     * Gives 0 for a missing record, so callers cannot tell it apart from an empty one.
     */
    public int getRecordSize(int wRecordId) throws Exception {
        byte[] bzBuf = getRecord(wRecordId);
        return bzBuf != null ? bzBuf.length : 0;
    }
    /**
     * Shared handle that each loadRMS and saveRMS call reassigns.
     */
    private static Rms g_rcData;
    /**
     * Opens the store, creating it if needed, and loads record 1 into the game's static fields.
     * Returns false when the store has no rows, record 1 is missing or empty, or an exception is
     * thrown.
     */
    public static boolean loadRMS(String rms) {
        try {
            g_rcData = openRecordStore(rms, true);
            if (g_rcData.getNumRecords() < 1) {
                return false;
            }

            int wSize = g_rcData.getRecordSize(1);
            if (wSize == 0) {
                return false;
            } else {
                byte[] buffer = new byte[wSize];
                buffer = g_rcData.getRecord(1);

                loadRMS_key(buffer);
                g_rcData.closeRecordStore();
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            g_rcData.closeRecordStore();
            System.gc();
        }
        
    }

    /**
     * Writes the current game state: the first save adds a row, which gets id 1 in a new table,
     * and later saves overwrite id 1. Returns false if an exception is thrown.
     */
    public static boolean saveRMS(String rms) {
        try {
            g_rcData = openRecordStore(rms, true);
            boolean bNewRecord = false;
            if (g_rcData.getNumRecords() < 1) {
                bNewRecord = true;
            }

            byte[] buffer = saveRMS_key();

            if (bNewRecord) {
                g_rcData.addRecord(buffer, 0, buffer.length);
            } else {
                g_rcData.setRecord(1, buffer, 0, buffer.length);
            }
            g_rcData.closeRecordStore();
        } catch (Exception e) {
            return false;
        } finally {
            g_rcData.closeRecordStore();
            System.gc();
        }
        return true;
    }

    /**
     * Each readInt takes 4 bytes and each readBoolean 1, and array lengths come from the arrays as
     * they are now. If gatescore has 10 entries, it takes the first 40 bytes and gatestar starts
     * at byte 40.
     */
    private static void loadRMS_key(byte[] bytes) {
        ByteArrayInputStream bais;
        DataInputStream in;
        try {
            bais = new ByteArrayInputStream(bytes);
            in = new DataInputStream(bais);
            for (int i = 0; i < Data.gatescore.length; i++) {
                Data.gatescore[i] = in.readInt();
            }
            for (int i = 0; i < Data.gatestar.length; i++) {
                Data.gatestar[i] = in.readInt();
            }
            for (int i = 0; i < Data.chapterscore.length; i++) {
                Data.chapterscore[i] = in.readInt();
            }
            for (int i = 0; i < Data.chapterstar.length; i++) {
                Data.chapterstar[i] = in.readInt();
            }
            for (int i = 0; i < Data.ischapteropendata.length; i++) {
                Data.ischapteropendata[i] = in.readBoolean();
            }
            for (int i = 0; i < Data.health.length; i++) {
                Data.health[i] = in.readInt();
            }
            for (int i = 0; i < Data.wisdom.length; i++) {
                Data.wisdom[i] = in.readInt();
            }
            for (int i = 0; i < Data.wealth.length; i++) {
                Data.wealth[i] = in.readInt();
            }
            for (int i = 0; i < Data.lvl.length; i++) {
                Data.lvl[i] = in.readInt();
            }
            for (int i = 0; i < Data.heroOpen.length; i++) {
                Data.heroOpen[i] = in.readBoolean();
            }
            for (int i = 0; i < Data.highValue.length; i++) {
                for (int k = 0; k < Data.highValue[i].length; k++) {
                    Data.highValue[i][k] = in.readInt();
                }
            }
            for (int i = 0; i < Data.heroAddPro.length; i++) {
                for (int k = 0; k < Data.heroAddPro[i].length; k++) {
                    Data.heroAddPro[i][k] = in.readInt();
                }
            }
            for (int i = 0; i < Data.car.length; i++) {
                Data.car[i] = in.readInt();
            }
            for (int i = 0; i < Data.study.length; i++) {
                Data.study[i] = in.readInt();
            }
            for (int i = 0; i < Data.pet.length; i++) {
                Data.pet[i] = in.readInt();
            }
            for (int i = 0; i < Data.home.length; i++) {
                Data.home[i] = in.readInt();
            }
            // A single int sits between the arrays, so its position depends on the lengths of all
            // the arrays before it.
            Data.diamond = in.readInt();
            for (int i = 0; i < Data.isLevelOpened.length; i++) {
                Data.isLevelOpened[i] = in.readBoolean();
            }

            Menu.hero = in.readInt();
            Menu.isOverAllGoods = in.readBoolean();
            Menu.giveID = in.readInt();
            Menu.goodsTime = in.readInt();
            Menu.savedDayTime = in.readInt();
            Menu.saveMonth = in.readInt();
            Menu.saveDay = in.readInt();
            Menu.saveHour = in.readInt();
            Menu.saveMinute = in.readInt();
            Menu.signedDays = in.readInt();
            Menu.changeBar = in.readInt();
            Item.item_doublenum = in.readInt();
            Item.item_feng = in.readInt();
            Item.item_miaozhunxian = in.readInt();
            Item.item_pao = in.readInt();
            Item.item_jiaoshou = in.readInt();
            Item.item_wannengqiu = in.readInt();
            for (int i = 0; i < Data.isBossUnlock.length; i++) {
                Data.isBossUnlock[i] = in.readBoolean();
            }
            for (int i = 0; i < GameSenceView.ispassdata.length; i++) {
                GameSenceView.ispassdata[i] = in.readBoolean();
            }
            Menu.modeIndex = in.readInt();
            // readUTF reads a 2-byte length and then that many bytes of modified UTF-8, matching
            // writeUTF.
            Menu.manName = in.readUTF();
            Menu.womanName = in.readUTF();
            Sms.isBuyScene = in.readBoolean();
            Menu.signedBar = in.readInt();
            Sms.firstBuyDiam = in.readBoolean();
            Menu.isOpenDoublenum = in.readBoolean();
            Menu.isOpenFeng = in.readBoolean();
            Menu.isOpenMiaoZhunXian = in.readBoolean();
            Menu.isOpenPao = in.readBoolean();
            Menu.isOpenJiaoShou = in.readBoolean();
            Menu.isOpenWanNeng = in.readBoolean();
            
            // Closing byte-array streams releases no outside resource.
            in.close();
            bais.close();
        } catch (IOException e) {
        }
    }

    /**
     * The write order here is the record format, so any field added, removed or moved needs the
     * same change in loadRMS_key, or older saved records are read out of step.
     */
    public static byte[] saveRMS_key() {
        ByteArrayOutputStream baos = null;
        try {

            baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);

            for (int i = 0; i < Data.gatescore.length; i++) {
                out.writeInt(Data.gatescore[i]);
            }
            for (int i = 0; i < Data.gatestar.length; i++) {
                out.writeInt(Data.gatestar[i]);
            }
            for (int i = 0; i < Data.chapterscore.length; i++) {
                out.writeInt(Data.chapterscore[i]);
            }
            for (int i = 0; i < Data.chapterstar.length; i++) {
                out.writeInt(Data.chapterstar[i]);
            }
            for (int i = 0; i < Data.ischapteropendata.length; i++) {
                out.writeBoolean(Data.ischapteropendata[i]);
            }
            for (int i = 0; i < Data.health.length; i++) {
                out.writeInt(Data.health[i]);
            }
            for (int i = 0; i < Data.wisdom.length; i++) {
                out.writeInt(Data.wisdom[i]);
            }
            for (int i = 0; i < Data.wealth.length; i++) {
                out.writeInt(Data.wealth[i]);
            }
            for (int i = 0; i < Data.lvl.length; i++) {
                out.writeInt(Data.lvl[i]);
            }
            for (int i = 0; i < Data.heroOpen.length; i++) {
                out.writeBoolean(Data.heroOpen[i]);
            }
            for (int i = 0; i < Data.highValue.length; i++) {
                for (int k = 0; k < Data.highValue[i].length; k++) {
                    out.writeInt(Data.highValue[i][k]);
                }
            }
            for (int i = 0; i < Data.heroAddPro.length; i++) {
                for (int k = 0; k < Data.heroAddPro[i].length; k++) {
                    out.writeInt(Data.heroAddPro[i][k]);
                }
            }
            for (int i = 0; i < Data.car.length; i++) {
                out.writeInt(Data.car[i]);
            }
            for (int i = 0; i < Data.study.length; i++) {
                out.writeInt(Data.study[i]);
            }
            for (int i = 0; i < Data.pet.length; i++) {
                out.writeInt(Data.pet[i]);
            }
            for (int i = 0; i < Data.home.length; i++) {
                out.writeInt(Data.home[i]);
            }
            out.writeInt(Data.diamond);
            for (int i = 0; i < Data.isLevelOpened.length; i++) {
                out.writeBoolean(Data.isLevelOpened[i]);
            }

            out.writeInt(Menu.hero);
            out.writeBoolean(Menu.isOverAllGoods);
            out.writeInt(Menu.giveID);

            out.writeInt(Menu.goodsTime);
            out.writeInt(Menu.savedDayTime);
            
            out.writeInt(Menu.saveMonth);
            out.writeInt(Menu.saveDay);
            out.writeInt(Menu.saveHour);
            out.writeInt(Menu.saveMinute);
            
            out.writeInt(Menu.signedDays);
            out.writeInt(Menu.changeBar);
            out.writeInt(Item.item_doublenum);
            out.writeInt(Item.item_feng);
            out.writeInt(Item.item_miaozhunxian);
            out.writeInt(Item.item_pao);
            out.writeInt(Item.item_jiaoshou);
            out.writeInt(Item.item_wannengqiu);
            for (int i = 0; i < Data.isBossUnlock.length; i++) {
                out.writeBoolean(Data.isBossUnlock[i]);
            }
            for (int i = 0; i < GameSenceView.ispassdata.length; i++) {
                out.writeBoolean(GameSenceView.ispassdata[i]);
            }
            out.writeInt(Menu.modeIndex);
            // writeUTF throws if a name encodes to more than 65535 bytes; the catch below then
            // returns only the bytes written up to that point.
            out.writeUTF(Menu.manName);
            out.writeUTF(Menu.womanName);
            out.writeBoolean(Sms.isBuyScene);
            out.writeInt(Menu.signedBar);
            out.writeBoolean(Sms.firstBuyDiam);
            out.writeBoolean(Menu.isOpenDoublenum);
            out.writeBoolean(Menu.isOpenFeng);
            out.writeBoolean(Menu.isOpenMiaoZhunXian);
            out.writeBoolean(Menu.isOpenPao);
            out.writeBoolean(Menu.isOpenJiaoShou);
            out.writeBoolean(Menu.isOpenWanNeng);

        } catch (Exception e) {}
        // DataOutputStream has no buffer of its own, so every byte is already in baos without a
        // flush.
        return baos.toByteArray();
    }
    
}
