/*
 * Holds a member's profile fields for Gson serialization and tracks whether any of them were
 * edited. Setters for name, birthdate, gender and postal code compare the new value with the old
 * one using TextUtils.equals and raise the dirty flag only on a real change. isDirty reports the
 * flag and unDirty clears it, so a caller can detect edits made since it last cleared it.
 * Overloaded getters return a caller-given fallback when a field is null. isComplete reports
 * whether every profile field is non-null.
 */
package com.calvavik.membercenter.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * Length a non-empty postal code must have for setPostalCode to accept it.
     */
    private static final int POSTAL_CODE_REQUIRED_LENGTH = 5;

    /**
     * Set by the change-checking setters and cleared only by unDirty; both constructors leave it
     * false. Gson includes non-transient fields by default, so it is serialized under the name
     * dirty.
     */
    private boolean dirty = false;

    /**
     * User first name
     **/
    @SerializedName("firstName")
    private String firstName = null;


    /**
     * User last name
     **/
    @SerializedName("lastName")
    private String lastName = null;


    /**
     * Birthdate of the user
     **/
    @SerializedName("birthdate")
    private String birthdate = null;


    /**
     * Gender of the user
     **/
    @SerializedName("gender")
    private String gender = null;


    /**
     * Postal code of the user
     **/
    @SerializedName("postalCode")
    private String postalCode = null;


    /**
     * Url to user's photo
     **/
    @SerializedName("photoUrl")
    private String photoUrl = null;


    private String updated = null;

    /**
     * Zero by default. It is set through the constructor or setLocalTimestamp, and neither of
     * these touches dirty.
     */
    private long localTimestamp = 0;

    public Profile() {
    }

    /**
     * Assigns fields directly, bypassing the setters, so dirty stays false and no postal code
     * length check is applied.
     */
    public Profile(String firstName, String lastName, String birthdate, String gender, String postalCode, String photoUrl, long localTimestamp) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthdate = birthdate;
        this.gender = gender;
        this.postalCode = postalCode;
        this.photoUrl = photoUrl;
        this.localTimestamp = localTimestamp;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Only clears the flag; any edit after this call raises it again.
     */
    public void unDirty() {
        dirty = false;
    }

    private String nullIfEmpty(String s) {
        if ("".equals(s)) {
            return null;
        } else {
            return s;
        }
    }

    public String getUpdated() {
        return updated;
    }

    public long getLocalTimestamp() {
        return localTimestamp;
    }

    public void setLocalTimestamp(long localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Returns the fallback only for null; an empty string is returned as it is.
     */
    public String getBirthdate(String nonNullDefaultValue) {
        return birthdate != null ? birthdate : nonNullDefaultValue;
    }

    public void setBirthdate(String birthdate) {
        // TextUtils.equals treats two nulls as equal, so setting null over null leaves dirty
        // unchanged.
        if (!TextUtils.equals(birthdate, this.birthdate)) {
            this.birthdate = birthdate;
            dirty = true;
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstName(String nonNullDefaultValue) {
        return firstName != null ? firstName : nonNullDefaultValue;
    }

    public void setFirstName(String firstName) {
        if (!TextUtils.equals(firstName, this.firstName)) {
            this.firstName = firstName;
            dirty = true;
        }
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastName(String nonNullDefaultValue) {
        return lastName != null ? lastName : nonNullDefaultValue;
    }


    public void setLastName(String lastName) {
        if (!TextUtils.equals(lastName, this.lastName)) {
            this.lastName = lastName;
            dirty = true;
        }
    }

    public String getGender() {
        return gender;
    }

    /**
     * Upper-cases only the first character, e.g. "female" gives "Female". A null or empty gender
     * gives "" rather than null.
     */
    public String getCapitalizedGender() {
        String result = gender;
        if (result != null && result.length() > 0) {
            result = String.valueOf(result.charAt(0)).toUpperCase() + result.substring(1);
        } else {
            result = "";
        }
        return result;
    }

    public String getGender(String nonNullDefaultValue) {
        return gender != null ? gender : nonNullDefaultValue;
    }

    public void setGender(String gender) {
        if (!TextUtils.equals(gender, this.gender)) {
            this.gender = gender;
            dirty = true;
        }
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Assigns directly, without the change check, so it leaves dirty as it was.
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl(String nonNullDefaultValue) {
        return photoUrl != null ? photoUrl : nonNullDefaultValue;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPostalCode(String nonNullDefaultValue) {
        return postalCode != null ? postalCode : nonNullDefaultValue;
    }

    public void setPostalCode(String postalCode) {
        // Accepts null, empty, or exactly five characters. Anything else, e.g. "1234", is ignored
        // without error and without marking dirty. "12345" replacing a different value is stored
        // and sets dirty, and "" is stored as "", not null.
        final int postalCodeLen = postalCode == null ? 0 : postalCode.length();
        if ((postalCodeLen == 0 || postalCodeLen == POSTAL_CODE_REQUIRED_LENGTH) && !TextUtils.equals(postalCode, this.postalCode)) {
            this.postalCode = postalCode;
            dirty = true;
        }
    }

    /**
     * Checks only for null, so empty strings count as filled in; updated and localTimestamp are
     * not considered.
     */
    public boolean isComplete() {
        return  firstName != null &&
                lastName != null &&
                birthdate != null &&
                gender != null &&
                postalCode != null &&
                photoUrl != null;
    }

    @Override
    public String toString() {
        // Includes the dirty flag so edit state shows in logs; %b prints it as true or false.
        return String.format("First name: %s | Last name: %s | Gender: %s | Birthday: %s | Zip code: %s | Photo URL: %s | is dirty: %b ",
            firstName, lastName, gender, birthdate, postalCode, photoUrl, dirty);
    }
}
