package app.user.model;

/** The signed-in user's uploaded picture. */
public class Picture {
}
