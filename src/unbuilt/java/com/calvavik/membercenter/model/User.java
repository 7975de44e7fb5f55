/*
 * Holds a user's email, two identity records and a set of AWS credentials. Gson maps each field
 * through @SerializedName to a JSON key of the same name. It is a plain mutable bean: every field
 * starts null and has one getter and one setter, with no checks.
 */
package com.calvavik.membercenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user DTO
 **/

public class User {

    /**
     * User's email
     **/
    @SerializedName("email")
    private String email = null;


    /**
     * Cognito user identification details
     **/
    @SerializedName("cognitoIdentity")
    private UserIdentity cognitoIdentity = null;


    /**
     * RMN user's identification details
     **/
    @SerializedName("rmnIdentity")
    private UserIdentity rmnIdentity = null;


    /**
     * AWS Credentials
     **/
    @SerializedName("awsCredentials")
    private AwsCredentials awsCredentials = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * cognitoIdentity and rmnIdentity share the UserIdentity type, so only the field, not the
     * type, tells them apart.
     */
    public UserIdentity getCognitoIdentity() {
        return cognitoIdentity;
    }

    public void setCognitoIdentity(UserIdentity cognitoIdentity) {
        this.cognitoIdentity = cognitoIdentity;
    }

    public UserIdentity getRmnIdentity() {
        return rmnIdentity;
    }

    public void setRmnIdentity(UserIdentity rmnIdentity) {
        this.rmnIdentity = rmnIdentity;
    }

    public AwsCredentials getAwsCredentials() {
        return awsCredentials;
    }

    public void setAwsCredentials(AwsCredentials awsCredentials) {
        this.awsCredentials = awsCredentials;
    }

}
