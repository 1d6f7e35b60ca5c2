// Adapter under the shrunk name that the app's code uses for androidx.room.RoomDatabase.
package e.t;

import androidx.room.RoomDatabase;

@SuppressWarnings("deprecation")
public abstract class o_2 extends RoomDatabase {
    /** assertNotMainThread */
    public void a() {
        assertNotMainThread();
    }

    /** beginTransaction (the shrunk code had inlined it after a()) */
    public void h() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void i() {
        endTransaction();
    }
}
