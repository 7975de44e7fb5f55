package app.user.model;

/** The user attributes that a patch changes. */
public class UserAttributesPatch {
}
