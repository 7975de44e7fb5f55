/*
 * Plain holder for a postal address: six strings with getters and setters and no checks or
 * parsing, so any field that nothing sets stays null.
 */
package com.zenviren.fenrevio.database.wrapper;

/**
 * A place's or restriction's postal address, read back from the JSON text that the entity stores.
 */
public class Address {

    /**
     * address1 and address2 are two separate address lines; every field accepts null or any text,
     * with no check on format, length or country value.
     */
    private String address1;
    private String address2;
    private String city;
    private String region;
    private String postalCode;
    private String country;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
