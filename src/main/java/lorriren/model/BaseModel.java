/*
 * Base for the model stores, giving them one shared way to run database writes as a single
 * transaction.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import lorriren.app.BaseBean;
import solid.e.Logger;

public abstract class BaseModel extends BaseBean {
    /**
     * 开始事务.
     * <p/>
     * 如果方法(action) 成功返回，数据库就提交修改. 如果方法(action) 抛错, 就回滚.
     */
    protected void runInTransaction(SQLiteDatabase db, rx.functions.Action1<SQLiteDatabase> action) {
        try {
            db.beginTransaction();
            action.call(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e("AbsDao", "run transaction fail: ");
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

}
