package geometry;

import java.io.Serializable;

/**
 * Rectangle given by its left, top, right and bottom edges.
 */
public final class FloatRect implements Serializable
{
	/**
	 * Nothing keeps left at most right or top at most bottom.
	 */
	public float left;
	public float top;
	public float right;
	public float bottom;
}
