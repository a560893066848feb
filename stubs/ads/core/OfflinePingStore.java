// Stand-in: the ad SDK's offline ping buffer; with no ad server here nothing is sent.
package ads.core;

import android.database.sqlite.SQLiteDatabase;

public final class OfflinePingStore {
    public static int marker;

    public static void sendPending(SQLiteDatabase db, PingReporter reporter) {
    }
}
