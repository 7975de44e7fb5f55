/*
 * Pairs the user's profile attributes with their e-mails, both read by Jackson through the
 * annotated constructor.
 */
package app.user.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The signed-in user's profile: attributes and e-mails. */
public class UserData {
    private final UserAttributes attributes;
    private final Emails emails;

    /**
     * Either part is null when its JSON property is absent.
     */
    @JsonCreator
    public UserData(@JsonProperty("attributes") UserAttributes attributes, @JsonProperty("emails") Emails emails) {
        this.attributes = attributes;
        this.emails = emails;
    }

    public UserAttributes getAttributes() {
        return attributes;
    }

    public Emails getEmails() {
        return emails;
    }
}
