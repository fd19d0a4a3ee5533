package parts;

/** One of the two parts an app.holders.ItemTriple pairs (compared by equals, printed by toString). */
public class Part {
}
