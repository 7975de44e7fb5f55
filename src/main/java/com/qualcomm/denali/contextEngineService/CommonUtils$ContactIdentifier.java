package com.qualcomm.denali.contextEngineService;

//holds the contact id and lookup key of a matched contact
public class CommonUtils$ContactIdentifier
{
	/**
	 * Both defaults are returned unchanged when no contact matches.
	 */
	public long nContactId = -1;
	public String lookupKey = "";
}
