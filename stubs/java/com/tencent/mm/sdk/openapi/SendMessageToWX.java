package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat share SDK's send-message request: what to send and where.
 */
public class SendMessageToWX {

	/**
	 * Has no checkArgs, unlike the SDK's Req.
	 */
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		/** 0 a chat with a friend, 1 the moments timeline. */
		public int scene;
	}
}
