/*
 * Jackson-built value holding the user's primary e-mail and the list of secondary ones, compared
 * by value.
 */
package app.user.model;

import app.response2.Email;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/** The signed-in user's primary e-mail and the secondary ones. */
public class Emails {
    private final Email primary;
    private final List<Email> secondary;

    @JsonCreator
    public Emails(@JsonProperty("primary") Email primary, @JsonProperty("secondary") List<Email> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public Email getPrimary() {
        return primary;
    }

    public List<Email> getSecondary() {
        return secondary;
    }

    /**
     * Fields that are both null count as equal; lists match only with equal e-mails in the same
     * order, and instanceof lets a subclass equal an Emails.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Emails && Objects.equals(primary, ((Emails) o).primary)
                && Objects.equals(secondary, ((Emails) o).secondary);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal objects hash alike.
        return Objects.hash(primary, secondary);
    }
}
