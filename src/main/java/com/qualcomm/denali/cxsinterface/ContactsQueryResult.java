/*
 * Holds a contacts query result: status, timestamp and confidence, with one record per contact
 * carrying its id, lookup key, phone number and interaction count.
 */
package com.qualcomm.denali.cxsinterface;

public class ContactsQueryResult {

	public static class ContactsQueryResultRecord {

		public long nContactId;
		public String lookupKey;
		public String phoneNumber;				//contact's phone number
		public int nNumInteractions;			//the number of calls made to/from this contact
		
		
		public String toString() {
				return "ContactsQueryResultRecord ContactId = " + nContactId + ", LookupKey = " + lookupKey +
					", PhoneNumber = " + phoneNumber + ", nNumInteractions = " + nNumInteractions; 
				
		}
	};

	
	
	public void setResultCount(int nCount) {
		// Fresh records start with id 0, null strings and zero interactions; a negative count
		// throws NegativeArraySizeException.
		results = new ContactsQueryResultRecord[nCount];
		for (int i = 0; i < results.length; i++) {
			results[i] = new ContactsQueryResultRecord(); 
		}
	}
	
	
	public String toString() {
		// Example: after setResultCount(1) this gives the header with NumRecords = 1, followed by
		// one brace-wrapped record showing ContactId = 0 and PhoneNumber = null.
		String retVal = "ContactsQueryResult Status = " + nStatus + ", TimeStamp = " + nTimeStamp + 
					   ", Confidence = " + nConfidence + ", NumRecords = " + results.length; 
		for (int i = 0; i < results.length; i++) {
			retVal += ", {" + results[i].toString() + "}";
		}
		return retVal;
		
	}
	
		
	public int nStatus;	
	public int nTimeStamp;	
	public int nConfidence;	
	public ContactsQueryResultRecord[] results; //must be initialized by setResultCount

};
