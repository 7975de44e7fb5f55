/*
 * Mutable box around one public String that several holders can share and update.
 */
package analytics;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
