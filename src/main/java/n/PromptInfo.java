/*
 * Holds the texts and options of one biometric prompt. Every field is final and set once by the
 * constructor, so a built instance cannot change.
 */
package n;

/** The values of a biometric prompt. */
public final class PromptInfo {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String negativeText;
    public final boolean confirmationRequired;
    public final int allowedAuthenticators;

    public PromptInfo(String title, String subtitle, String description, String negativeText,
            boolean confirmationRequired, int allowedAuthenticators) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.negativeText = negativeText;
        this.confirmationRequired = confirmationRequired;
        this.allowedAuthenticators = allowedAuthenticators;
    }
}
