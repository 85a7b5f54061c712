package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat share SDK's web page object: the address shared.
 */
public class WXWebpageObject {
	/**
	 * This class implements no IMediaObject, unlike the SDK's WXWebpageObject.
	 */
	public String webpageUrl;
}
