package app.user.model;

/** An access permission of the signed-in user, as the sign-in server lists them. */
public class Permission {
}
