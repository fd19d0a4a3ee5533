package tasks2;

/** The settings app.config3.ConfigMaps can be handed (its settings field; nothing reads it). */
public class ConditionalPropertyParcel {
}
