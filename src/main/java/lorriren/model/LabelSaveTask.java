/*
 * Transaction callback used by LabelStore.saveLabels: run hands the whole folder list to the
 * owner's DirDao.saveAll in one call, and call simply forwards to run.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

class LabelSaveTask implements rx.functions.Action1<SQLiteDatabase> {

    final LabelStore owner;
    final List labels;

    LabelSaveTask(LabelStore owner, List labels) {
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public void call(SQLiteDatabase db) {
        run(db);
    }

    public void run(SQLiteDatabase db) {
        owner.labelDao.saveAll(owner.database.getDatabase(), labels);
    }
}
