/*
 * Checks that a Pay action dispatched from the started app opens WeShopPayActivity for the order
 * given as its source ID, listing the ways to pay.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class PaylistActivityTest {
	/** An unpaid order's Pay action (type 15, its TID as SourceID) opens the ways to pay that order. */
	@Test
	public void payActionOpensThePayOptionsOfItsOrders() {
		AppDriver driver = new AppDriver();
		driver.loggedIn();
		driver.launch();
		ActionItem pay = new ActionItem();
		pay.actionType = 15;
		pay.sourceId = "42";
		ActionDispatcher.runAction(driver.foreground(), pay, null);
		// settle() lets the pay page come to the front before it is read as the foreground.
		WeShopPayActivity payPage = (WeShopPayActivity) driver.settle().foreground();
		assertEquals("42", WeShopPayActivity.getFirstPayArgument(payPage));
		assertTrue(driver.describe().contains("Alipay"));
	}
}
