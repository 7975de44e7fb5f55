package app.user.model;

/** A phone number linked to the signed-in user. */
public class PhoneNumber {
}
