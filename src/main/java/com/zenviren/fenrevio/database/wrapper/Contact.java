package com.zenviren.fenrevio.database.wrapper;

/**
 * A place's or restriction's contact details, read back from the JSON text that the entity stores.
 */
public class Contact {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
