/*
 * Checks that a coin record added while the saved access token is one the stub server does not
 * accept is still stored locally and counted, but not credited to the kid. Once a valid token is
 * saved, receiveTask sends the stored records, the local table empties and the count stays the
 * same. The preferences must point at the stub server and name the user and kid before
 * IncentiveFacade hands out the manager.
 */
package ai.zile.app.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.incentive.coin.CoinManager;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;
import ai.zile.app.incentive.coin.db.CoinRecordDao;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Coins won in a lesson while the session had lapsed are counted, kept in the coin database,
 * and sent to the stand-in in a batch once the session is back.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @BeforeClass
    public static void startServer() {
        // One server serves the whole class, and the test reads the kid's coin total straight from
        // its store.
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void coinsWonAreCountedKeptAndSentInABatch() {
        Store.Account account = StubServer.store().signIn("13900000062");
        Store.Kid kid = account.kids.get(0);
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setUserId(String.valueOf(account.uid));
        PrefUtils.setKidId(String.valueOf(kid.id));
        // The server does not know this token, so the record cannot be credited yet.
        PrefUtils.setAccessToken("lapsed");
        CoinManager coins = IncentiveFacade.getCoinManager();

        assertTrue(coins.addCoinRecord(new CoinRecordBean(5, "lesson star", System.currentTimeMillis())));
        Waiting.until(() -> CoinRecordDao.getInstance().getAll().size() == 1);
        assertEquals(5, coins.getCoinCount());
        assertEquals(0, kid.coins);

        PrefUtils.setAccessToken(account.token);
        coins.receiveTask();
        // An empty database shows that the batch was accepted. The kid's total then matches the 5
        // coins, and the local count stays at 5.
        Waiting.until(() -> CoinRecordDao.getInstance().getAll().isEmpty());
        assertEquals(5, kid.coins);
        assertEquals(5, coins.getCoinCount());
    }
}
