/*
 * Jackson-built value holding the user's first name, last name and postal code, compared by all
 * three.
 */
package app.user.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/** The profile attributes of the signed-in user. */
public class UserAttributes {
    private final String firstName;
    private final String lastName;
    private final String postalCode;

    /**
     * Jackson calls this constructor with the JSON properties of the same names; a missing
     * property arrives as null.
     */
    @JsonCreator
    public UserAttributes(@JsonProperty("firstName") String firstName, @JsonProperty("lastName") String lastName,
            @JsonProperty("postalCode") String postalCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.postalCode = postalCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public boolean equals(Object o) {
        // Null or another type gives false; fields that are both null count as equal.
        if (!(o instanceof UserAttributes)) return false;
        UserAttributes other = (UserAttributes) o;
        return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName)
                && Objects.equals(postalCode, other.postalCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal attributes hash alike.
        return Objects.hash(firstName, lastName, postalCode);
    }
}
