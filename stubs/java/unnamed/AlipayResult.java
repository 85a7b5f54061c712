package unnamed;

/**
 * Stand-in for the payment SDK's result reader, which is not rebuilt: no signature is checked, so
 * check always answers 0 and the result's own status decides (PayVerifier's answer is "not paid").
 */
public final class AlipayResult {

	/**
	 * The result string is dropped unread, so nothing passed in changes what check answers.
	 */
	public AlipayResult(String result) {
	}

	/** 1 would mean a bad signature. */
	public final int check(String verifyKey) {
		return 0;
	}
}
