package app.diagnostics2;

/**
 * Holds one String that cannot be reassigned after construction; null is accepted as it is.
 */
public final class StringHolder
{
    public final String value;

    /**
     * Constructs a StringHolder with the given value.
     *
     * @param value the String value to hold
     */
    public StringHolder(String value)
    {
        super();
        this.value = value;
    }
}
