package app.user.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A public signature key of the sign-in server, by its key id. */
public class JwkKey {
    private final String kid;

    @JsonCreator
    public JwkKey(@JsonProperty("kid") String kid) {
        this.kid = kid;
    }

    public String getKid() {
        return kid;
    }
}
